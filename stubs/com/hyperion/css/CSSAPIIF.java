package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSAPIIF,
 * which is not shipped with this project: the shared security services (implemented by
 * StandInCSS).
 */
public interface CSSAPIIF
{
    public com.hyperion.css.common.CSSUserIF authenticateToken(java.util.Map context, String token) throws com.hyperion.css.CSSException;

    public com.hyperion.css.CSSDirectoryManagementAPIIF getDirectoryManagementAPI(java.util.Map context);

    /**
     * @param search a group name pattern, or name@provider
     */
    public com.hyperion.css.common.CSSGroupIF[] getGroups(java.util.Map context, com.hyperion.css.common.CSSPrincipalIF principal, String search) throws com.hyperion.css.CSSException;

    public com.hyperion.css.CSSUserProvisioningAPIIF getUserProvisioningAPI(java.util.Map context);

    /**
     * @param search a login name pattern, or name@provider
     */
    public com.hyperion.css.common.CSSUserIF[] getUsers(java.util.Map context, com.hyperion.css.common.CSSPrincipalIF principal, String search) throws com.hyperion.css.CSSException;
}
