package com.brio.one.services.authorization.info;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.info.ObjectPermissionInfo,
 * which is not shipped with this project: a copy of the permission of one object (its owner and
 * its accessors); update() stores it. Checks of the calling user's rights are answered by the
 * server from the permission it stores.
 */
public class ObjectPermissionInfo
    implements com.brio.one.services.authorization.ObjectPermission, java.io.Serializable
{
    private final Uuid m_object;
    private Uuid m_owner;
    private com.brio.one.services.authorization.Accessor[] m_accessors = AccessorInfo.EMPTY_LIST;

    public ObjectPermissionInfo(Uuid object, Uuid owner)
    {
        m_object = object;
        m_owner = owner;
    }

    /**
     * Removes the stored permission of the object.
     */
    public void delete(com.brio.one.client.Client client) throws com.brio.one.common.BaseException
    {
        StandInDirectory.call(client, "deletePermission", new Object[] {m_object});
    }

    /**
     * Stores this permission as the object's permission.
     */
    public void update(com.brio.one.client.Client client) throws com.brio.one.common.BaseException
    {
        StandInDirectory.call(client, "setPermission", new Object[] {m_object, this});
    }

    public boolean checkSystemRole(com.brio.one.client.Client client, com.brio.one.common.Uuid role) throws BaseException
    {
        Object[] roles = getSystemRoles(client);
        for (int i = 0; i < roles.length; i++)
        {
            if (((com.brio.one.services.authorization.Role) roles[i]).getIdentifier().equals(role))
                return true;
        }
        return false;
    }

    public boolean checkSystemRole(com.brio.one.client.Client client, com.brio.one.services.authorization.Role role) throws BaseException
    {
        return checkSystemRole(client, role.getIdentifier());
    }

    public com.brio.one.services.authorization.Accessor[] getAccessorList()
    {
        return m_accessors;
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        return m_owner;
    }

    /**
     * @return the roles the calling user holds on the object, as the server stores its permission
     */
    public com.brio.one.services.authorization.Role[] getSystemRoles(com.brio.one.client.Client client) throws com.brio.one.common.BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(client, "objectRoles", new Object[] {m_object});
        com.brio.one.services.authorization.Role[] roles = new com.brio.one.services.authorization.Role[rc.length];
        System.arraycopy(rc, 0, roles, 0, rc.length);
        return roles;
    }

    public void setAccessorList(com.brio.one.client.Client client, com.brio.one.services.authorization.Accessor[] accessors) throws com.brio.one.common.BaseException
    {
        m_accessors = accessors == null ? AccessorInfo.EMPTY_LIST : accessors;
    }

    public Uuid getObjectId()
    {
        return m_object;
    }

    /**
     * Server side: a copy of this permission for another object.
     */
    public ObjectPermissionInfo copyFor(Uuid object)
    {
        ObjectPermissionInfo rc = new ObjectPermissionInfo(object, m_owner);
        rc.m_accessors = m_accessors;
        return rc;
    }

    /**
     * Server side: records the owner.
     */
    public void setOwnerId(Uuid owner)
    {
        m_owner = owner;
    }
}
