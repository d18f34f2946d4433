package com.brio.one.services.authorization.utils;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.utils.AuthorizationHelper,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthorizationHelper
{
    public static com.brio.one.services.authorization.Accessor createAccessor(com.brio.one.services.BusinessObject arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.brio.one.services.authorization.ObjectPermission getPermission(com.brio.one.client.Client arg0, com.brio.one.common.Uuid arg1) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.brio.one.services.authorization.NamedRole[] getRoles(com.brio.one.client.Client arg0, com.brio.one.services.authorization.PermissionType arg1) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.brio.one.services.authorization.NamedRole[] getSystemRoles(com.brio.one.client.Client arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
