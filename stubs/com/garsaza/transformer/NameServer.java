package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.NameServer,
 * which is not shipped with this project: only the members the project calls.
 */
public class NameServer
    implements com.garsaza.transformer.Transferable
{
    public NameServer(String arg0, String arg1, java.net.InetAddress arg2, int arg3, String arg4, Object arg5)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void disconnect()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
