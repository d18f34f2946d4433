package com.brio.one.services.authorization;

import com.brio.one.common.BaseException;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Unnamed_AuthorizationService_getRoleLocator,
 * which is not shipped with this project (its real name does not appear in the code): finds the
 * stand-in server's roles.
 */
public class Unnamed_AuthorizationService_getRoleLocator
{
    private final com.brio.one.client.Client m_client;

    public Unnamed_AuthorizationService_getRoleLocator(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public com.brio.one.services.authorization.Role[] getAllRoles(com.brio.one.services.authorization.RoleSearchCriteria criteria, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "roles", new Object[] {criteria});
        Role[] roles = new Role[rc.length];
        System.arraycopy(rc, 0, roles, 0, rc.length);
        return roles;
    }

    /**
     * @param identity the identity (identifier) of the role, or its name
     * @return the role, or null
     */
    public com.brio.one.services.authorization.Role getRole(String identity, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return (Role) StandInDirectory.call(m_client, "role", new Object[] {identity});
    }

    /**
     * @return the role, or null
     */
    public com.brio.one.services.authorization.Role getRoleById(com.brio.one.common.Uuid id, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return (Role) StandInDirectory.call(m_client, "role", new Object[] {id});
    }
}
