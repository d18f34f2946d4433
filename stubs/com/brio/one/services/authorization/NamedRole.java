package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.NamedRole,
 * which is not shipped with this project: a role that contains other roles.
 */
public interface NamedRole
    extends com.brio.one.services.authorization.Role
{
    public com.brio.one.services.authorization.NamedRole[] getContainedRoles() throws com.brio.one.common.BaseException;
}
