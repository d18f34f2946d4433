package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Unnamed_AuthorizationService_getRoleLocator,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_AuthorizationService_getRoleLocator
{
    public com.brio.one.services.authorization.Role[] getAllRoles(com.brio.one.services.authorization.RoleSearchCriteria arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Role getRole(String arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Role getRoleById(com.brio.one.common.Uuid arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
