package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.InstanceIdentifier,
 * which is not shipped with this project: only the members the project calls.
 */
public class InstanceIdentifier
{
}
