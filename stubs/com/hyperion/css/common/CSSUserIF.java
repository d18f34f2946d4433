package com.hyperion.css.common;

import com.hyperion.css.CSSException;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSUserIF,
 * which is not shipped with this project: a user of the shared security services (implemented by
 * StandInCSS.User).
 */
public interface CSSUserIF
{
    /**
     * @return the identities of the groups the user is in, directly or not, when it was read
     */
    public String[] getGroupsList();

    /**
     * @param directOnly true for the groups the user itself is a member of
     */
    public String[] getGroupsList(CSSPrincipalIF principal, String applicationId, boolean directOnly) throws CSSException;

    public String getIdentity();

    public String getLoginName();

    public CSSPrincipalIF getPrincipal();

    /**
     * @param indirect true also for the roles of the user's groups
     */
    public String[] getRolesList(CSSPrincipalIF principal, String applicationId, boolean indirect) throws com.hyperion.css.CSSException;

    public boolean isActive();
}
