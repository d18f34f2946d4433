package com.brio.one.services.authorization;

import com.brio.one.common.BaseException;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Accessor,
 * which is not shipped with this project: a user, group or role named in a permission or a
 * mask, with the roles it is given there (implemented by info.AccessorInfo).
 */
public interface Accessor
{
    public void addRole(com.brio.one.services.authorization.Role role) throws BaseException;

    public com.brio.one.services.BusinessObject getAccessor(com.brio.one.client.Client client) throws BaseException;

    public com.brio.one.services.authorization.Role[] getRoles(com.brio.one.client.Client client) throws com.brio.one.common.BaseException;

    public void removeRole(com.brio.one.services.authorization.Role role) throws com.brio.one.common.UnauthorizedException;

    public void setRole(com.brio.one.services.authorization.Role role) throws BaseException;

    public void setRole(com.brio.one.services.authorization.Role[] roles) throws BaseException;
}
