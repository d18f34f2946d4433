package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.ObjectPermission,
 * which is not shipped with this project: only the members the project calls.
 */
public interface ObjectPermission
{
    public boolean checkSystemRole(com.brio.one.client.Client arg0, com.brio.one.common.Uuid arg1);

    public boolean checkSystemRole(com.brio.one.client.Client arg0, com.brio.one.services.authorization.Role arg1);

    public com.brio.one.services.authorization.Accessor[] getAccessorList();

    public com.brio.one.common.Uuid getOwnerId();

    public com.brio.one.services.authorization.Role[] getSystemRoles(com.brio.one.client.Client arg0) throws com.brio.one.common.BaseException;

    public void setAccessorList(com.brio.one.client.Client arg0, com.brio.one.services.authorization.Accessor[] arg1) throws com.brio.one.common.BaseException;
}
