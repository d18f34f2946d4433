package com.brio.one.services.authentication.proxy;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.proxy.SubjectProxy,
 * which is not shipped with this project: only the members the project calls.
 */
public class SubjectProxy
    implements com.brio.one.services.authentication.Subject
{
    public com.brio.one.common.Uuid[] getAllRoles()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addRole(com.brio.one.services.authorization.NamedRole arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean checkRole(com.brio.one.common.Uuid arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean checkSystemRole(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void getAllGroups(com.brio.one.common.PrefetchAdvice arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getCSSIdentity()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getEmailAddress() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getFullName() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.PrefetchAdvice arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getIdentifier() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.InstanceIdentifier getInstanceIdentifier() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName() throws com.brio.one.common.UnauthorizedException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.component.property.PropertyManager getPropertyManager() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.component.property.PropertyManager getPropertyManager(com.brio.one.services.portal.PortalConst arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.RoleMask getRoleMask() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isActive() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeRole(com.brio.one.services.authorization.NamedRole arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPermission(com.brio.one.services.authorization.ObjectPermission arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void update()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
