package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSNativeRoleIF,
 * which is not shipped with this project: a role of the native directory; changes take effect
 * through addNativeRole or updateNativeRole.
 */
public interface CSSNativeRoleIF extends com.hyperion.css.common.CSSRoleIF
{
    public void setDescription(String description);

    public void setName(String name);

    /**
     * @param add true adds the contained roles, false makes them the only contained roles
     */
    public void setRoleTree(String[] roles, boolean add) throws com.hyperion.css.CSSException;
}
