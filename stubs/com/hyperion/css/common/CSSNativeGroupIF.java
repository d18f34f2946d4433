package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSNativeGroupIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSNativeGroupIF
    extends com.hyperion.css.common.CSSGroupIF
{
    public void removeGroupList(com.hyperion.css.common.CSSPrincipalIF arg0, String[] arg1);

    public void removeUserList(com.hyperion.css.common.CSSPrincipalIF arg0, String[] arg1) throws com.hyperion.css.CSSException;

    public void setDescription(String arg0);

    public void setGroupList(String[] arg0, boolean arg1);

    public void setName(String arg0);

    public void setUserList(String[] arg0, boolean arg1) throws com.hyperion.css.CSSException;
}
