package com.hyperion.css;

import com.hyperion.css.common.CSSPrincipalIF;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSUserProvisioningAPIIF,
 * which is not shipped with this project: the users, groups and roles provisioned to the
 * application, and their role assignments (implemented by StandInCSS).
 */
public interface CSSUserProvisioningAPIIF
{
    public com.hyperion.css.common.CSSGroupIF[] getAllProvisionedGroupsInApp(java.util.Map context, CSSPrincipalIF principal, String search, String accessType, String applicationId) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSUserIF[] getAllProvisionedUsersInApp(java.util.Map context, CSSPrincipalIF principal, String search, String accessType, String applicationId) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSGroupIF getGroupByIdentity(java.util.Map context, CSSPrincipalIF principal, String identity, String applicationId) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSRoleIF getRoleByIdentity(java.util.Map context, CSSPrincipalIF principal, String identity) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSRoleIF[] getRoles(java.util.Map context, CSSPrincipalIF principal, String search, String accessType, String applicationId) throws CSSException;

    public com.hyperion.css.common.CSSUserIF getUserByIdentity(java.util.Map context, CSSPrincipalIF principal, String identity, String applicationId) throws com.hyperion.css.CSSException;

    /**
     * @param roles role identities; null entries are skipped
     * @param add true adds the roles, false makes them the only roles
     */
    public void setRolesList(java.util.Map context, CSSPrincipalIF principal, String identity, String[] roles, String applicationId, boolean add) throws com.hyperion.css.CSSException;
}
