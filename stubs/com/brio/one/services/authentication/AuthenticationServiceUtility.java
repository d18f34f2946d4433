package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationServiceUtility,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthenticationServiceUtility
{
    public static com.brio.one.services.authentication.AuthenticationService getAuthenticationService(com.brio.one.client.Client arg0, com.brio.one.services.authentication.AuthenticationSystem arg1) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
