package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSNativeUserIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSNativeUserIF
    extends com.hyperion.css.common.CSSUserIF
{
    public void setDescription(String arg0);

    public void setEmailAddress(String arg0);

    public void setFirstName(String arg0);

    public void setGroupsList(String[] arg0, boolean arg1) throws com.hyperion.css.CSSException;

    public void setLastName(String arg0);

    public void setLoginName(String arg0);

    public void setPassword(String arg0);
}
