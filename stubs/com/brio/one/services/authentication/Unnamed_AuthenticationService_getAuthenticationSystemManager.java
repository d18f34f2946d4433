package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Unnamed_AuthenticationService_getAuthenticationSystemManager,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_AuthenticationService_getAuthenticationSystemManager
{
    public com.brio.one.services.authentication.AuthenticationSystem[] getAuthenticationSystems()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
