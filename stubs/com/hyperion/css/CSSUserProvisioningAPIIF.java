package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSUserProvisioningAPIIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSUserProvisioningAPIIF
{
    public com.hyperion.css.common.CSSGroupIF[] getAllProvisionedGroupsInApp(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String arg3, String arg4) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSUserIF[] getAllProvisionedUsersInApp(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String arg3, String arg4) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSGroupIF getGroupByIdentity(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String arg3) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSRoleIF getRoleByIdentity(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2) throws com.hyperion.css.CSSException;

    public com.hyperion.css.common.CSSRoleIF[] getRoles(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String arg3, String arg4);

    public com.hyperion.css.common.CSSUserIF getUserByIdentity(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String arg3) throws com.hyperion.css.CSSException;

    public void setRolesList(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String[] arg3, String arg4, boolean arg5) throws com.hyperion.css.CSSException;
}
