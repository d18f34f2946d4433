package com.brio.one.services;

import com.brio.one.common.BaseException;

/**
 * Stand-in for the outside library type com.brio.one.services.Resource,
 * which is not shipped with this project: a named thing of the directory (a group or a role)
 * that holds roles and has a permission of its own.
 */
public interface Resource
{
    /**
     * True when the resource holds the role (directly, or through contained roles).
     */
    public boolean checkSystemRole(com.brio.one.common.Uuid role) throws BaseException;

    public String getDescription() throws com.brio.one.common.BaseException;

    public com.brio.one.common.Uuid getIdentifier() throws com.brio.one.common.BaseException;

    public String getName();

    public void setDescription(String description) throws com.brio.one.common.BaseException;

    public void setName(String name) throws com.brio.one.common.BaseException;

    public void setPermission(com.brio.one.services.authorization.ObjectPermission permission) throws com.brio.one.common.BaseException;
}
