package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationService,
 * which is not shipped with this project: only the members the project calls.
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
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.Unnamed_AuthenticationService_getConfiguration getConfiguration() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.SubjectGroupLocator getSubjectGroupLocator() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.SubjectLocator getSubjectLocator() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
