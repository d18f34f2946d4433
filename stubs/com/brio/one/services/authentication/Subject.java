package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Subject,
 * which is not shipped with this project: only the members the project calls.
 */
public interface Subject
    extends com.brio.one.services.BusinessObject, com.brio.one.services.authentication.SubjectGroupMember
{
    public void addRole(com.brio.one.services.authorization.NamedRole arg0);

    public boolean checkRole(com.brio.one.common.Uuid arg0) throws com.brio.one.common.BaseException;

    public boolean checkSystemRole(com.brio.one.common.Uuid arg0);

    public void getAllGroups(com.brio.one.common.PrefetchAdvice arg0);

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem();

    public String getCSSIdentity();

    public String getDescription() throws com.brio.one.common.BaseException;

    public String getEmailAddress() throws com.brio.one.common.BaseException;

    public String getFullName() throws com.brio.one.common.BaseException;

    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.PrefetchAdvice arg0);

    public com.brio.one.common.Uuid getIdentifier() throws com.brio.one.common.BaseException;

    public com.brio.one.common.InstanceIdentifier getInstanceIdentifier() throws com.brio.one.common.BaseException;

    public String getName() throws com.brio.one.common.UnauthorizedException;

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException;

    public com.brio.one.component.property.PropertyManager getPropertyManager() throws com.brio.one.common.BaseException;

    public com.brio.one.component.property.PropertyManager getPropertyManager(com.brio.one.services.portal.PortalConst arg0);

    public com.brio.one.services.authorization.RoleMask getRoleMask() throws com.brio.one.common.BaseException;

    public boolean isActive() throws com.brio.one.common.BaseException;

    public void removeRole(com.brio.one.services.authorization.NamedRole arg0);

    public void setPermission(com.brio.one.services.authorization.ObjectPermission arg0) throws com.brio.one.common.BaseException;

    public void update();
}
