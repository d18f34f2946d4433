package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSNativeUserIF,
 * which is not shipped with this project: a user of the native directory; changes take effect
 * through addNativeUser or updateNativeUser.
 */
public interface CSSNativeUserIF extends com.hyperion.css.common.CSSUserIF
{
    public void setDescription(String description);

    public void setEmailAddress(String email);

    public void setFirstName(String firstName);

    /**
     * @param add true adds the groups, false makes them the only groups
     */
    public void setGroupsList(String[] groups, boolean add) throws com.hyperion.css.CSSException;

    public void setLastName(String lastName);

    public void setLoginName(String loginName);

    public void setPassword(String password);
}
