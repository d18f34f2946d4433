package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Accessor,
 * which is not shipped with this project: only the members the project calls.
 */
public interface Accessor
{
    public void addRole(com.brio.one.services.authorization.Role arg0);

    public com.brio.one.services.BusinessObject getAccessor(com.brio.one.client.Client arg0);

    public com.brio.one.services.authorization.Role[] getRoles(com.brio.one.client.Client arg0) throws com.brio.one.common.BaseException;

    public void removeRole(com.brio.one.services.authorization.Role arg0) throws com.brio.one.common.UnauthorizedException;

    public void setRole(com.brio.one.services.authorization.Role arg0);

    public void setRole(com.brio.one.services.authorization.Role[] arg0);
}
