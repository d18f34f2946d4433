package com.brio.one.services.authentication.proxy;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.proxy.SubjectProxy,
 * which is not shipped with this project: a user of the stand-in server, as a serializable copy
 * of the server's record.
 */
public class SubjectProxy
    implements com.brio.one.services.authentication.Subject, java.io.Serializable
{
    protected com.brio.one.common.Uuid m_identifier;
    protected String m_name;
    protected String m_fullName;
    protected String m_email;
    protected String m_description;
    protected boolean m_active = true;

    /**
     * A new user record with a fresh identifier.
     */
    public SubjectProxy(String name)
    {
        m_identifier = com.brio.one.common.Uuid.createUuid("user");
        m_name = name;
    }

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
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getEmailAddress()
    {
        return m_email;
    }

    public String getFullName()
    {
        return m_fullName;
    }

    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.PrefetchAdvice arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getIdentifier()
    {
        return m_identifier;
    }

    public com.brio.one.common.InstanceIdentifier getInstanceIdentifier() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        return m_name;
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

    public boolean isActive()
    {
        return m_active;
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
