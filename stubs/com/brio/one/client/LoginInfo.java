package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.LoginInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class LoginInfo
{
    public LoginInfo(com.brio.one.services.authentication.NamePrincipal arg0, com.brio.one.services.authentication.StringCredential arg1, long arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public LoginInfo(String arg0, String arg1, long arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public LoginInfo(String arg0, long arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
