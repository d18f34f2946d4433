package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.ResourceMask,
 * which is not shipped with this project: only the members the project calls.
 */
public class ResourceMask
{
    public com.brio.one.services.authorization.Accessor createAccessor(com.brio.one.services.BusinessObject arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Accessor getAccessor(com.brio.one.services.BusinessObject arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Accessor[] getAccessorList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.PermissionType getResourceTypeId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAccessorList(com.brio.one.services.authorization.Accessor[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
