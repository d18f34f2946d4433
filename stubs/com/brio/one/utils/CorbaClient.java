package com.brio.one.utils;

/**
 * Stand-in for the outside library type com.brio.one.utils.CorbaClient,
 * which is not shipped with this project: only the members the project calls.
 */
public class CorbaClient
{
    public CorbaClient(String[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
