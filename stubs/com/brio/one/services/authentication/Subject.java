package com.brio.one.services.authentication;

import com.brio.one.common.BaseException;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Subject,
 * which is not shipped with this project: a user of the directory (implemented by
 * proxy.SubjectProxy).
 */
public interface Subject
    extends com.brio.one.services.BusinessObject, com.brio.one.services.authentication.SubjectGroupMember
{
    public void addRole(com.brio.one.services.authorization.NamedRole role) throws BaseException;

    public boolean checkRole(com.brio.one.common.Uuid role) throws com.brio.one.common.BaseException;

    public boolean checkSystemRole(com.brio.one.common.Uuid role) throws BaseException;

    public com.brio.one.services.authentication.SubjectGroup[] getAllGroups(com.brio.one.common.PrefetchAdvice advice) throws BaseException;

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem() throws BaseException;

    public String getCSSIdentity();

    public String getDescription() throws com.brio.one.common.BaseException;

    public String getEmailAddress() throws com.brio.one.common.BaseException;

    public String getFullName() throws com.brio.one.common.BaseException;

    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.PrefetchAdvice advice) throws BaseException;

    public com.brio.one.common.Uuid getIdentifier() throws com.brio.one.common.BaseException;

    public com.brio.one.common.InstanceIdentifier getInstanceIdentifier() throws com.brio.one.common.BaseException;

    public String getName() throws com.brio.one.common.UnauthorizedException;

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException;

    public com.brio.one.component.property.PropertyManager getPropertyManager() throws com.brio.one.common.BaseException;

    public com.brio.one.component.property.PropertyManager getPropertyManager(com.brio.one.services.portal.PortalConst application) throws BaseException;

    public com.brio.one.services.authorization.RoleMask getRoleMask() throws com.brio.one.common.BaseException;

    public boolean isActive() throws com.brio.one.common.BaseException;

    public void removeRole(com.brio.one.services.authorization.NamedRole role) throws BaseException;

    public void setPermission(com.brio.one.services.authorization.ObjectPermission permission) throws com.brio.one.common.BaseException;

    public void update() throws BaseException;
}
