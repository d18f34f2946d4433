package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.NameServer,
 * which is not shipped with this project: a direct, logged-in connection to that agent of the
 * stand-in server.
 */
public class NameServer
    extends StandInAgent
{
    public NameServer(String account, String password, java.net.InetAddress host, int port, String clientType, Object unused)
        throws Exception
    {
        super(account, password, host, port, clientType, unused);
    }
}
