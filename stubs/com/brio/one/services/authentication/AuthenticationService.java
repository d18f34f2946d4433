package com.brio.one.services.authentication;

import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationService,
 * which is not shipped with this project: the users, groups and authentication systems of the
 * stand-in server.
 */
public class AuthenticationService
{
    protected final com.brio.one.client.Client m_client;

    /**
     * The service as seen by this client; its calls run in the stand-in server.
     */
    public AuthenticationService(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public static final com.brio.one.common.Uuid type = new com.brio.one.common.Uuid("AuthenticationService.type");

    public com.brio.one.services.authentication.Unnamed_AuthenticationService_getAuthenticationSystemManager getAuthenticationSystemManager()
    {
        return new Unnamed_AuthenticationService_getAuthenticationSystemManager(m_client);
    }

    /**
     * @return the server's single sign-on settings
     */
    public com.brio.one.services.authentication.Unnamed_AuthenticationService_getConfiguration getConfiguration() throws com.brio.one.common.BaseException
    {
        return (Unnamed_AuthenticationService_getConfiguration) StandInDirectory.call(m_client, "authConfig", new Object[0]);
    }

    public com.brio.one.services.authentication.SubjectGroupLocator getSubjectGroupLocator() throws com.brio.one.common.BaseException
    {
        return new SubjectGroupLocator(m_client);
    }

    public com.brio.one.services.authentication.SubjectLocator getSubjectLocator() throws com.brio.one.common.BaseException
    {
        return new SubjectLocator(m_client);
    }
}
