package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributorCommand,
 * which is not shipped with this project: marks a command for the distributor: interest log
 * queries, distribution types and notifications.
 */
public interface DistributorCommand
{
}
