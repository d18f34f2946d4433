package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.HostPort,
 * which is not shipped with this project: only the members the project calls.
 */
public class HostPort
    implements com.garsaza.transformer.Transferable
{
    public HostPort(String arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHost()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPort()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
