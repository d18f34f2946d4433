package com.brio.one.services.authorization.utils;

import com.brio.one.common.BaseException;
import com.brio.one.services.authorization.NamedRole;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.utils.AuthorizationHelper,
 * which is not shipped with this project: permissions and access roles of the stand-in server.
 */
public class AuthorizationHelper
{
    /**
     * @return a new accessor, without roles, for a user (Subject), group or role
     */
    public static com.brio.one.services.authorization.Accessor createAccessor(com.brio.one.services.BusinessObject grantee) throws com.brio.one.common.BaseException
    {
        return new com.brio.one.services.authorization.info.AccessorInfo(grantee);
    }

    /**
     * @return a copy of the object's stored permission; one without accessors when none is stored
     */
    public static com.brio.one.services.authorization.ObjectPermission getPermission(com.brio.one.client.Client client, com.brio.one.common.Uuid object) throws com.brio.one.common.BaseException
    {
        return (com.brio.one.services.authorization.ObjectPermission) StandInDirectory.call(client, "permission", new Object[] {object});
    }

    /**
     * @return the access roles that can be given on objects of the type (for ADAPTIVE_STATE_LIST:
     *         the adaptive-state roles)
     */
    public static com.brio.one.services.authorization.NamedRole[] getRoles(com.brio.one.client.Client client, com.brio.one.services.authorization.PermissionType type) throws com.brio.one.common.BaseException
    {
        return named((Object[]) StandInDirectory.call(client, "accessRoles", new Object[] {type.getInternalName()}));
    }

    /**
     * @return every access role that can be given on objects
     */
    public static com.brio.one.services.authorization.NamedRole[] getSystemRoles(com.brio.one.client.Client client) throws BaseException
    {
        return named((Object[]) StandInDirectory.call(client, "accessRoles", new Object[] {null}));
    }

    private static NamedRole[] named(Object[] roles)
    {
        NamedRole[] rc = new NamedRole[roles.length];
        System.arraycopy(roles, 0, rc, 0, roles.length);
        return rc;
    }
}
