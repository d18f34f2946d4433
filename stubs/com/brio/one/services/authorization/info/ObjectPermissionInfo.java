package com.brio.one.services.authorization.info;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.info.ObjectPermissionInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class ObjectPermissionInfo
    implements com.brio.one.services.authorization.ObjectPermission
{
    public void delete(com.brio.one.client.Client arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void update(com.brio.one.client.Client arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean checkSystemRole(com.brio.one.client.Client arg0, com.brio.one.common.Uuid arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean checkSystemRole(com.brio.one.client.Client arg0, com.brio.one.services.authorization.Role arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Accessor[] getAccessorList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Role[] getSystemRoles(com.brio.one.client.Client arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAccessorList(com.brio.one.client.Client arg0, com.brio.one.services.authorization.Accessor[] arg1) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
