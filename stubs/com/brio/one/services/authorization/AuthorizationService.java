package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.AuthorizationService,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthorizationService
{
    protected final com.brio.one.client.Client m_client;

    /**
     * The service as seen by this client; its calls run in the stand-in server.
     */
    public AuthorizationService(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public static final com.brio.one.common.Uuid type = new com.brio.one.common.Uuid("AuthorizationService.type");
    public com.brio.one.services.authorization.Unnamed_AuthorizationService_getResourceCreator getResourceCreator()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Unnamed_AuthorizationService_getRoleLocator getRoleLocator() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.RoleMask getRoleMask(com.brio.one.common.Uuid arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRoleMask(com.brio.one.services.authorization.RoleMask arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
