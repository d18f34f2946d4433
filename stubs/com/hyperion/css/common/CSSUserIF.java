package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSUserIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSUserIF
{
    public String[] getGroupsList();

    public String[] getGroupsList(com.hyperion.css.common.CSSPrincipalIF arg0, String arg1, boolean arg2);

    public String getIdentity();

    public String getLoginName();

    public com.hyperion.css.common.CSSPrincipalIF getPrincipal();

    public String[] getRolesList(com.hyperion.css.common.CSSPrincipalIF arg0, String arg1, boolean arg2) throws com.hyperion.css.CSSException;

    public boolean isActive();
}
