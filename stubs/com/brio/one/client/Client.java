package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.Client,
 * which is not shipped with this project: only the members the project calls.
 */
public class Client
{
    public Object acquireService(com.brio.one.common.Uuid arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean checkRole(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void createSession(com.brio.one.client.LoginInfo arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.NetAddress getGSMLocation()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.client.GlobalProperties getGlobalProperties()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getIdentifier()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getLocale()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getRequestContext()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.client.Session getSession() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.Subject getSubject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
