package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Role,
 * which is not shipped with this project: only the members the project calls.
 */
public interface Role
    extends com.brio.one.services.BusinessObject, com.brio.one.services.Resource
{
    public String getCSSIdentity() throws com.brio.one.common.BaseException;

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException;
}
