package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSAPIIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSAPIIF
{
    public com.hyperion.css.common.CSSUserIF authenticateToken(java.util.Map arg0, String arg1) throws com.hyperion.css.CSSPasswordExpiryWarning;

    public com.hyperion.css.CSSDirectoryManagementAPIIF getDirectoryManagementAPI(java.util.Map arg0);

    public com.hyperion.css.common.CSSGroupIF[] getGroups(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2) throws com.hyperion.css.CSSException;

    public com.hyperion.css.CSSUserProvisioningAPIIF getUserProvisioningAPI(java.util.Map arg0);

    public com.hyperion.css.common.CSSUserIF[] getUsers(java.util.Map arg0, com.hyperion.css.common.CSSPrincipalIF arg1, String arg2) throws com.hyperion.css.CSSException;
}
