package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributorCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public interface DistributorCommand
{
}
