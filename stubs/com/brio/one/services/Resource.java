package com.brio.one.services;

/**
 * Stand-in for the outside library type com.brio.one.services.Resource,
 * which is not shipped with this project: only the members the project calls.
 */
public interface Resource
{
    public boolean checkSystemRole(com.brio.one.common.Uuid arg0);

    public String getDescription() throws com.brio.one.common.BaseException;

    public com.brio.one.common.Uuid getIdentifier() throws com.brio.one.common.BaseException;

    public String getName();

    public void setDescription(String arg0) throws com.brio.one.common.BaseException;

    public void setName(String arg0) throws com.brio.one.common.BaseException;

    public void setPermission(com.brio.one.services.authorization.ObjectPermission arg0) throws com.brio.one.common.BaseException;
}
