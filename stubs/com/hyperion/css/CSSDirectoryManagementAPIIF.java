package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSDirectoryManagementAPIIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSDirectoryManagementAPIIF
{
    public void activateNativeUsers(java.util.HashMap arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String[] arg2);

    public void addNativeGroup(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, com.hyperion.css.common.CSSNativeGroupIF arg2);

    public void addNativeRole(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, com.hyperion.css.common.CSSNativeRoleIF arg2);

    public void addNativeUser(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, com.hyperion.css.common.CSSNativeUserIF arg2);

    public void deactivateNativeUsers(java.util.HashMap arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String[] arg2) throws com.hyperion.css.CSSException;

    public void deleteNativeGroups(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String[] arg2);

    public void deleteNativeRoles(java.util.HashMap arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String[] arg2) throws com.hyperion.css.CSSException;

    public void deleteNativeUsers(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String[] arg2);

    public com.hyperion.css.common.CSSNativeGroupIF getNativeGroupInstance(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1);

    public com.hyperion.css.common.CSSNativeRoleIF getNativeRoleInstance(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2);

    public com.hyperion.css.common.CSSNativeUserIF getNativeUserInstance(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1);

    public void setPassword(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2, String arg3) throws com.hyperion.css.CSSException;

    public void updateNativeGroup(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, com.hyperion.css.common.CSSNativeGroupIF arg2) throws com.hyperion.css.CSSException;

    public void updateNativeRole(java.util.HashMap arg0, com.hyperion.css.common.CSSPrincipalIF arg1, com.hyperion.css.common.CSSNativeRoleIF arg2) throws com.hyperion.css.CSSException;

    public void updateNativeUser(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, com.hyperion.css.common.CSSNativeUserIF arg2);
}
