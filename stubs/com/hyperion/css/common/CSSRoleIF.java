package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSRoleIF,
 * which is not shipped with this project: a role of the shared security services (implemented by
 * StandInCSS.Role).
 */
public interface CSSRoleIF
{
    public String getIdentity();

    public String getName();

    /**
     * @param directOnly true for the roles this role contains itself
     */
    public String[] getRoleTree(CSSPrincipalIF principal, boolean directOnly) throws com.hyperion.css.CSSException;
}
