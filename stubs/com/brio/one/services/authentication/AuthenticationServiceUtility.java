package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationServiceUtility,
 * which is not shipped with this project: the authentication service of one authentication
 * system.
 */
public class AuthenticationServiceUtility
{
    /**
     * All systems of the stand-in server share its one directory, so this is the client's
     * authentication service; a null system is refused.
     */
    public static com.brio.one.services.authentication.AuthenticationService getAuthenticationService(com.brio.one.client.Client client, com.brio.one.services.authentication.AuthenticationSystem system) throws com.brio.one.common.BaseException
    {
        if (system == null)
            throw new com.brio.one.common.BaseException("no authentication system given");
        return new AuthenticationService(client);
    }
}
