package com.hyperion.css;

import com.hyperion.css.common.CSSPrincipalIF;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSDirectoryManagementAPIIF,
 * which is not shipped with this project: changes to the native directory's users, groups and
 * roles (implemented by StandInCSS). Changes need the administrator role, except that users may
 * set their own password.
 */
public interface CSSDirectoryManagementAPIIF
{
    public void activateNativeUsers(java.util.HashMap context, CSSPrincipalIF principal, String[] identities) throws CSSException;

    public void addNativeGroup(java.util.Map context, CSSPrincipalIF principal, com.hyperion.css.common.CSSNativeGroupIF group) throws CSSException;

    public void addNativeRole(java.util.Map context, CSSPrincipalIF principal, com.hyperion.css.common.CSSNativeRoleIF role) throws CSSException;

    public void addNativeUser(java.util.Map context, CSSPrincipalIF principal, com.hyperion.css.common.CSSNativeUserIF user) throws CSSException;

    public void deactivateNativeUsers(java.util.HashMap context, CSSPrincipalIF principal, String[] identities) throws com.hyperion.css.CSSException;

    public void deleteNativeGroups(java.util.Map context, CSSPrincipalIF principal, String[] identities) throws CSSException;

    public void deleteNativeRoles(java.util.HashMap context, CSSPrincipalIF principal, String[] identities) throws com.hyperion.css.CSSException;

    public void deleteNativeUsers(java.util.Map context, CSSPrincipalIF principal, String[] identities) throws CSSException;

    public com.hyperion.css.common.CSSNativeGroupIF getNativeGroupInstance(java.util.Map context, CSSPrincipalIF principal);

    public com.hyperion.css.common.CSSNativeRoleIF getNativeRoleInstance(java.util.Map context, CSSPrincipalIF principal, String providerName);

    public com.hyperion.css.common.CSSNativeUserIF getNativeUserInstance(java.util.Map context, CSSPrincipalIF principal);

    public void setPassword(java.util.Map context, CSSPrincipalIF principal, String identity, String password) throws com.hyperion.css.CSSException;

    public void updateNativeGroup(java.util.Map context, CSSPrincipalIF principal, com.hyperion.css.common.CSSNativeGroupIF group) throws com.hyperion.css.CSSException;

    public void updateNativeRole(java.util.HashMap context, CSSPrincipalIF principal, com.hyperion.css.common.CSSNativeRoleIF role) throws com.hyperion.css.CSSException;

    public void updateNativeUser(java.util.Map context, CSSPrincipalIF principal, com.hyperion.css.common.CSSNativeUserIF user) throws CSSException;
}
