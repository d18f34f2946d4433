package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectGroup,
 * which is not shipped with this project: only the members the project calls.
 */
public interface SubjectGroup
    extends com.brio.one.services.BusinessObject, com.brio.one.services.Resource, com.brio.one.services.authentication.SubjectGroupMember
{
    public void activate();

    public void deactivate();

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem();

    public String getCSSIdentity();

    public void getMemberCount(int arg0);

    public com.brio.one.services.authentication.SubjectGroupMember[] getMembers(int arg0, com.brio.one.common.PrefetchAdvice arg1);

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException;
}
