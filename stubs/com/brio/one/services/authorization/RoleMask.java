package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.RoleMask,
 * which is not shipped with this project: only the members the project calls.
 */
public class RoleMask
{
    public com.brio.one.services.authorization.ResourceMask createResourceMask(com.brio.one.services.authorization.PermissionType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.ResourceMask getResourceMask(com.brio.one.services.authorization.PermissionType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.ResourceMask[] getResourceMaskList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean removeResourceMask(com.brio.one.services.authorization.PermissionType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean removeResourceMask(com.brio.one.services.authorization.ResourceMask arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
