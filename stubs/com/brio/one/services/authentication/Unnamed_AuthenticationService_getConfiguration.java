package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Unnamed_AuthenticationService_getConfiguration,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_AuthenticationService_getConfiguration
{
    public boolean allowUserToSpecificCredentialForPassthrough()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getHeaderNamesFromSecurityAgent()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSecurityAgentProtected()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean useUserLoginCredentialForPassthrough()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
