package com.brio.one.services.authorization;

import com.brio.one.common.BaseException;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.ObjectPermission,
 * which is not shipped with this project: who may do what with one object (implemented by
 * info.ObjectPermissionInfo).
 */
public interface ObjectPermission
{
    /**
     * True when the calling user holds the role on the object.
     */
    public boolean checkSystemRole(com.brio.one.client.Client client, com.brio.one.common.Uuid role) throws BaseException;

    public boolean checkSystemRole(com.brio.one.client.Client client, com.brio.one.services.authorization.Role role) throws BaseException;

    public com.brio.one.services.authorization.Accessor[] getAccessorList();

    public com.brio.one.common.Uuid getOwnerId();

    /**
     * @return the roles the calling user holds on the object
     */
    public com.brio.one.services.authorization.Role[] getSystemRoles(com.brio.one.client.Client client) throws com.brio.one.common.BaseException;

    public void setAccessorList(com.brio.one.client.Client client, com.brio.one.services.authorization.Accessor[] accessors) throws com.brio.one.common.BaseException;
}
