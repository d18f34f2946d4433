package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSRoleIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSRoleIF
{
    public String getIdentity();

    public Object getName();

    public String[] getRoleTree(com.hyperion.css.common.CSSPrincipalIF arg0, boolean arg1);
}
