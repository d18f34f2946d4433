package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.HostPort,
 * which is not shipped with this project: a host name and a port number.
 */
public class HostPort
    implements com.garsaza.transformer.Transferable
{
    private final String m_host;
    private final int m_port;

    public HostPort(String host, int port)
    {
        m_host = host;
        m_port = port;
    }

    public String getHost()
    {
        return m_host;
    }

    public int getPort()
    {
        return m_port;
    }
}
