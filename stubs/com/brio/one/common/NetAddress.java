package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.NetAddress,
 * which is not shipped with this project: only the members the project calls.
 */
public class NetAddress
{
    public NetAddress(String arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHostAddress()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPort()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
