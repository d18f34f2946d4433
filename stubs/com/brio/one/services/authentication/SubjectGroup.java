package com.brio.one.services.authentication;

import com.brio.one.common.BaseException;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectGroup,
 * which is not shipped with this project: a group of the directory (implemented by
 * proxy.SubjectGroupProxy).
 */
public interface SubjectGroup
    extends com.brio.one.services.BusinessObject, com.brio.one.services.Resource, com.brio.one.services.authentication.SubjectGroupMember
{
    public void activate() throws BaseException;

    public void deactivate() throws BaseException;

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem() throws BaseException;

    public String getCSSIdentity();

    /**
     * @param criteria 1 every member, 2 the member groups, 3 the member users
     */
    public int getMemberCount(int criteria) throws BaseException;

    /**
     * @param criteria 1 every member, 2 the member groups, 3 the member users
     */
    public com.brio.one.services.authentication.SubjectGroupMember[] getMembers(int criteria, com.brio.one.common.PrefetchAdvice advice) throws BaseException;

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException;
}
