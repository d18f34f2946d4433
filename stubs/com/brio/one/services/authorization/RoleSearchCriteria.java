package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.RoleSearchCriteria,
 * which is not shipped with this project: only the members the project calls.
 */
public class RoleSearchCriteria
{
    public static final com.brio.one.services.authorization.RoleClassification ALL_ROLES = null; // FIXME
    public static final com.brio.one.services.authorization.RoleClassification BUSINESS_ROLES = null; // FIXME
    public static final com.brio.one.services.authorization.RoleClassification SYSTEM_ROLES = null; // FIXME
    public RoleSearchCriteria()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setActiveType(byte arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRoleClassification(com.brio.one.services.authorization.RoleClassification arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSearchString(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStringSearchType(byte arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
