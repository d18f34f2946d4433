package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.Session,
 * which is not shipped with this project: only the members the project calls.
 */
public class Session
{
    public String getCSSToken()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.client.Client getClient() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.client.SessionToken getToken()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isValid() throws com.brio.one.client.SessionException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void keepActive()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void release()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
