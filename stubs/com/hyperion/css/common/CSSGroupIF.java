package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSGroupIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSGroupIF
{
    public String[] getGroupList(com.hyperion.css.common.CSSPrincipalIF arg0, boolean arg1);

    public String getIdentity();

    public String getName();

    public String[] getRolesList(com.hyperion.css.common.CSSPrincipalIF arg0, String arg1, boolean arg2) throws com.hyperion.css.CSSException;

    public String[] getUsersList(com.hyperion.css.common.CSSPrincipalIF arg0, boolean arg1);
}
