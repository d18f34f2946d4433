package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSNativeRoleIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSNativeRoleIF
    extends com.hyperion.css.common.CSSRoleIF
{
    public void setDescription(String arg0);

    public void setName(String arg0);

    public void setRoleTree(String[] arg0, boolean arg1) throws com.hyperion.css.CSSException;
}
