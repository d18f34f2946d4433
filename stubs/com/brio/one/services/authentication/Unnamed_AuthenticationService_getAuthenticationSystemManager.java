package com.brio.one.services.authentication;

import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Unnamed_AuthenticationService_getAuthenticationSystemManager,
 * which is not shipped with this project (its real name does not appear in the code): lists the
 * stand-in server's authentication systems.
 */
public class Unnamed_AuthenticationService_getAuthenticationSystemManager
{
    private final com.brio.one.client.Client m_client;

    public Unnamed_AuthenticationService_getAuthenticationSystemManager(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public com.brio.one.services.authentication.AuthenticationSystem[] getAuthenticationSystems() throws com.brio.one.common.BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "authSystems", new Object[0]);
        AuthenticationSystem[] systems = new AuthenticationSystem[rc.length];
        System.arraycopy(rc, 0, systems, 0, rc.length);
        return systems;
    }
}
