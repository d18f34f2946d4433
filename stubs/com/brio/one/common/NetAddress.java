package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.NetAddress,
 * which is not shipped with this project: a host and port of the server.
 */
public class NetAddress implements java.io.Serializable
{
    private final String m_host;
    private final int m_port;

    public NetAddress(String host, int port)
    {
        m_host = host;
        m_port = port;
    }

    public String getHostAddress()
    {
        return m_host;
    }

    public int getPort()
    {
        return m_port;
    }

    public String toString()
    {
        return m_host + ":" + m_port;
    }
}
