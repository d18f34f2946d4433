package com.garsaza.transformer;

import java.net.InetAddress;

import com.brio.one.common.NetAddress;

/**
 * Part of the stand-in server that replaces the report repository server: a direct connection to
 * one of its agents, logged in with an account and password. The agents of the stand-in server
 * all run in its one process, so they behave alike.
 */
public class StandInAgent
{
    private final NetAddress m_address;
    private String m_token;

    /**
     * Connects and logs in; a wrong account or password, or no server, throws.
     */
    public StandInAgent(String account, String password, InetAddress host, int port, String clientType, Object unused)
        throws Exception
    {
        m_address = new NetAddress(host.getHostAddress(), port);
        m_token = ((String[]) StandInServer.call(m_address, null, new StandInServer.Login(account, password, null)))[0];
    }

    /**
     * Runs a command under the agent's session and returns its result.
     */
    public Object submit(Command command) throws Exception
    {
        return StandInServer.call(m_address, m_token, command);
    }

    /**
     * Ends the agent's session.
     */
    public void disconnect() throws Exception
    {
        StandInServer.call(m_address, m_token, new StandInServer.Release());
    }
}
