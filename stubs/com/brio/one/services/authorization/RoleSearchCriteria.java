package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.RoleSearchCriteria,
 * which is not shipped with this project: a search of the stand-in server's roles by name and
 * classification.
 */
public class RoleSearchCriteria extends com.brio.one.common.SearchCriteria
{
    /** Every role. */
    public static final com.brio.one.services.authorization.RoleClassification ALL_ROLES = new RoleClassification("ALL_ROLES");
    /** The roles made with createRole. */
    public static final com.brio.one.services.authorization.RoleClassification BUSINESS_ROLES = new RoleClassification("BUSINESS_ROLES");
    /** The predefined roles. */
    public static final com.brio.one.services.authorization.RoleClassification SYSTEM_ROLES = new RoleClassification("SYSTEM_ROLES");

    private RoleClassification m_classification = ALL_ROLES;

    public RoleSearchCriteria()
    {
    }

    public void setRoleClassification(com.brio.one.services.authorization.RoleClassification classification)
    {
        m_classification = classification;
    }

    public RoleClassification getRoleClassification()
    {
        return m_classification;
    }
}
