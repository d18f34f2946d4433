package com.hyperion.css.common;

import com.hyperion.css.CSSException;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSNativeGroupIF,
 * which is not shipped with this project: a group of the native directory; changes take effect
 * through addNativeGroup or updateNativeGroup.
 */
public interface CSSNativeGroupIF extends com.hyperion.css.common.CSSGroupIF
{
    public void removeGroupList(CSSPrincipalIF principal, String[] groups) throws CSSException;

    public void removeUserList(CSSPrincipalIF principal, String[] users) throws com.hyperion.css.CSSException;

    public void setDescription(String description);

    /**
     * @param add true adds the member groups, false makes them the only member groups
     */
    public void setGroupList(String[] groups, boolean add) throws CSSException;

    public void setName(String name);

    /**
     * @param add true adds the member users, false makes them the only member users
     */
    public void setUserList(String[] users, boolean add) throws com.hyperion.css.CSSException;
}
