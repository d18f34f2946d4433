package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Role,
 * which is not shipped with this project: a role of the directory (implemented by
 * proxy.RoleProxy).
 */
public interface Role
    extends com.brio.one.services.BusinessObject, com.brio.one.services.Resource
{
    /**
     * @return the identity of a business role in the shared security services; null for the
     *         predefined (system) roles
     */
    public String getCSSIdentity() throws com.brio.one.common.BaseException;

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException;
}
