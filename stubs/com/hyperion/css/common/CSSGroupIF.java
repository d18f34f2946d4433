package com.hyperion.css.common;

import com.hyperion.css.CSSException;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSGroupIF,
 * which is not shipped with this project: a group of the shared security services (implemented
 * by StandInCSS.Group).
 */
public interface CSSGroupIF
{
    /**
     * @param directOnly true for the groups that are members of this group themselves
     */
    public String[] getGroupList(CSSPrincipalIF principal, boolean directOnly) throws CSSException;

    public String getIdentity();

    public String getName();

    /**
     * @param indirect true also for the roles of the groups this group is in
     */
    public String[] getRolesList(CSSPrincipalIF principal, String applicationId, boolean indirect) throws com.hyperion.css.CSSException;

    /**
     * @param directOnly true for the users that are members of this group themselves
     */
    public String[] getUsersList(CSSPrincipalIF principal, boolean directOnly) throws CSSException;
}
