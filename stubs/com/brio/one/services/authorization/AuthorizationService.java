package com.brio.one.services.authorization;

import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.AuthorizationService,
 * which is not shipped with this project: the roles, masks and owners of the stand-in server.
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
        return new Unnamed_AuthorizationService_getResourceCreator(m_client);
    }

    public com.brio.one.services.authorization.Unnamed_AuthorizationService_getRoleLocator getRoleLocator() throws com.brio.one.common.BaseException
    {
        return new Unnamed_AuthorizationService_getRoleLocator(m_client);
    }

    /**
     * @return a copy of the masks of the owner (a user, or a job's output); empty when none are
     *         stored
     */
    public com.brio.one.services.authorization.RoleMask getRoleMask(com.brio.one.common.Uuid owner) throws com.brio.one.common.BaseException
    {
        return (RoleMask) StandInDirectory.call(m_client, "roleMask", new Object[] {owner});
    }

    /**
     * Stores the masks as the masks of their owner.
     */
    public void setRoleMask(com.brio.one.services.authorization.RoleMask mask) throws com.brio.one.common.BaseException
    {
        StandInDirectory.call(m_client, "setRoleMask", new Object[] {mask});
    }
}
