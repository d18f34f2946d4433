package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.SessionToken,
 * which is not shipped with this project: names a session of the stand-in server and where that
 * server is, so that a client can be made from it.
 */
public class SessionToken implements java.io.Serializable
{
    private final com.brio.one.common.NetAddress m_address;
    private final String m_token;

    SessionToken(com.brio.one.common.NetAddress address, String token)
    {
        m_address = address;
        m_token = token;
    }

    com.brio.one.common.NetAddress getAddress()
    {
        return m_address;
    }

    String getToken()
    {
        return m_token;
    }

    public String toString()
    {
        return m_token;
    }
}
