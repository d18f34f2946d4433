package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.ClientFactory,
 * which is not shipped with this project: only the members the project calls.
 */
public class ClientFactory
{
    public static com.brio.one.client.ClientFactory connect(com.brio.one.common.NetAddress arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.brio.one.client.ClientFactory connect(com.brio.one.common.NetAddress[] arg0, boolean arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.client.Client createClient()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.brio.one.client.Client createClient(com.brio.one.client.SessionToken arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.AuthenticationSystem[] getAuthenticationSystems()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.NetAddress getGSMLocation() throws com.brio.one.common.ConnectionException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.config.SystemConfiguration getSystemConfiguration(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
