package com.brio.one.services.authentication.proxy;

import java.util.Hashtable;
import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.proxy.SubjectProxy,
 * which is not shipped with this project: a user of the stand-in server, as a serializable copy
 * of the server's record. The server keeps the record in its store of users; a copy that came
 * through a client (attach) reads its changeable attributes from the server, asks it for what
 * the copy does not hold, and sends its changes there.
 */
public class SubjectProxy
    implements com.brio.one.services.authentication.Subject, com.brio.one.component.property.PropertyOwner,
        StandInDirectory.Attachable, java.io.Serializable
{
    protected com.brio.one.common.Uuid m_identifier;
    protected String m_name;
    protected String m_fullName;
    protected String m_email;
    protected String m_description;
    protected boolean m_active = true;
    protected String m_firstName;
    protected String m_lastName;
    /** The identifiers (strings) of the roles given to the user itself. */
    protected Vector m_roles = new Vector();
    /** Every role the user holds, through its groups and contained roles too (kept by the server). */
    protected Uuid[] m_allRoles = new Uuid[0];
    /** Stored properties by property set name ("" for the user's own set), each a Hashtable. */
    protected Hashtable m_properties = new Hashtable();
    protected transient com.brio.one.client.Client m_client;

    /**
     * A new user record with a fresh identifier.
     */
    public SubjectProxy(String name)
    {
        this(name, com.brio.one.common.Uuid.newUuid());
    }

    /**
     * A new user record with the given identifier.
     */
    public SubjectProxy(String name, Uuid identifier)
    {
        m_identifier = identifier;
        m_name = name;
    }

    public void attach(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    /**
     * Every role the user holds, directly, through its groups or through contained roles, as the
     * server last computed it.
     */
    public com.brio.one.common.Uuid[] getAllRoles()
    {
        fresh();
        return (Uuid[]) m_allRoles.clone();
    }

    public void addRole(com.brio.one.services.authorization.NamedRole role) throws BaseException
    {
        copy((SubjectProxy) StandInDirectory.call(m_client, "addRole", new Object[] {m_identifier, role.getIdentifier(), Boolean.TRUE}));
    }

    public void removeRole(com.brio.one.services.authorization.NamedRole role) throws BaseException
    {
        copy((SubjectProxy) StandInDirectory.call(m_client, "addRole", new Object[] {m_identifier, role.getIdentifier(), Boolean.FALSE}));
    }

    /**
     * True when the user holds the role; the server answers for a copy that came through a client.
     */
    public boolean checkRole(com.brio.one.common.Uuid role) throws com.brio.one.common.BaseException
    {
        if (m_client != null)
            return ((Boolean) StandInDirectory.call(m_client, "checkRole", new Object[] {m_identifier, role})).booleanValue();
        for (int i = 0; i < m_allRoles.length; i++)
        {
            if (m_allRoles[i].equals(role))
                return true;
        }
        return false;
    }

    public boolean checkSystemRole(com.brio.one.common.Uuid role) throws BaseException
    {
        return checkRole(role);
    }

    /**
     * @return the groups the user is in, directly or through groups in groups
     */
    public com.brio.one.services.authentication.SubjectGroup[] getAllGroups(com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return groups(Boolean.TRUE);
    }

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem() throws BaseException
    {
        return (com.brio.one.services.authentication.AuthenticationSystem) StandInDirectory.call(m_client, "authSystem", new Object[] {m_identifier});
    }

    /**
     * The user's identity in the shared security services: its identifier.
     */
    public String getCSSIdentity()
    {
        return m_identifier.toString();
    }

    public String getDescription()
    {
        fresh();
        return m_description;
    }

    public String getEmailAddress()
    {
        fresh();
        return m_email;
    }

    public String getFullName()
    {
        fresh();
        return m_fullName;
    }

    public String getFirstName()
    {
        fresh();
        return m_firstName;
    }

    public String getLastName()
    {
        fresh();
        return m_lastName;
    }

    /**
     * @return the groups the user is a member of itself
     */
    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return groups(Boolean.FALSE);
    }

    private com.brio.one.services.authentication.SubjectGroup[] groups(Boolean all) throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "groupsOfUser", new Object[] {m_identifier, all});
        com.brio.one.services.authentication.SubjectGroup[] groups = new com.brio.one.services.authentication.SubjectGroup[rc.length];
        System.arraycopy(rc, 0, groups, 0, rc.length);
        return groups;
    }

    public com.brio.one.common.Uuid getIdentifier()
    {
        return m_identifier;
    }

    public com.brio.one.common.InstanceIdentifier getInstanceIdentifier() throws com.brio.one.common.BaseException
    {
        return new com.brio.one.common.InstanceIdentifier(m_identifier);
    }

    public String getName()
    {
        return m_name;
    }

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException
    {
        return (com.brio.one.services.authorization.ObjectPermission) StandInDirectory.call(m_client, "permission", new Object[] {m_identifier});
    }

    public void setPermission(com.brio.one.services.authorization.ObjectPermission permission) throws com.brio.one.common.BaseException
    {
        StandInDirectory.call(m_client, "setPermission", new Object[] {m_identifier, permission});
    }

    /**
     * @return a copy of the user's own stored properties
     */
    public com.brio.one.component.property.PropertyManager getPropertyManager() throws com.brio.one.common.BaseException
    {
        return (com.brio.one.component.property.PropertyManager) StandInDirectory.call(m_client, "propertyManager", new Object[] {m_identifier, ""});
    }

    /**
     * @return a copy of the user's stored properties of that application
     */
    public com.brio.one.component.property.PropertyManager getPropertyManager(com.brio.one.services.portal.PortalConst application) throws BaseException
    {
        return (com.brio.one.component.property.PropertyManager) StandInDirectory.call(m_client, "propertyManager", new Object[] {m_identifier, application.toString()});
    }

    /**
     * @return the user's stored properties of a set (the server's own table; "" for the user's own)
     */
    public Hashtable properties(String set)
    {
        Hashtable rc = (Hashtable) m_properties.get(set);
        if (rc == null)
        {
            rc = new Hashtable();
            m_properties.put(set, rc);
        }
        return rc;
    }

    /**
     * @return the publishing mask of the user
     */
    public com.brio.one.services.authorization.RoleMask getRoleMask() throws com.brio.one.common.BaseException
    {
        return (com.brio.one.services.authorization.RoleMask) StandInDirectory.call(m_client, "roleMask", new Object[] {m_identifier});
    }

    public boolean isActive()
    {
        fresh();
        return m_active;
    }

    /**
     * A user copy holds no changes of its own (its roles and property sets are saved when they are
     * changed), so this brings the copy up to date with the server's record.
     */
    public void update() throws BaseException
    {
        copy((SubjectProxy) StandInDirectory.call(m_client, "subject", new Object[] {m_identifier}));
    }

    /**
     * A copy that came through a client reads the server's record again, so that its attributes
     * are those the server stores; it keeps what it had when the record is gone.
     */
    private void fresh()
    {
        if (m_client == null)
            return;
        try
        {
            update();
        }
        catch (BaseException e)
        {
            // the user was deleted: the copy keeps its last attributes
        }
    }

    private void copy(SubjectProxy other) throws BaseException
    {
        if (other == null)
            throw new BaseException("user " + m_name + " no longer exists");
        m_name = other.m_name;
        m_fullName = other.m_fullName;
        m_firstName = other.m_firstName;
        m_lastName = other.m_lastName;
        m_email = other.m_email;
        m_description = other.m_description;
        m_active = other.m_active;
        m_roles = other.m_roles;
        m_allRoles = other.m_allRoles;
        m_properties = other.m_properties;
    }

    /**
     * Server side: the identifiers (strings) of the roles given to the user itself.
     */
    public Vector roleIds()
    {
        return m_roles;
    }

    /**
     * Server side: records every role the user holds.
     */
    public void setAllRoles(Uuid[] roles)
    {
        m_allRoles = roles;
    }

    /**
     * Server side: changes the record's attributes; a null argument leaves that attribute.
     */
    public void setAttributes(String name, String firstName, String lastName, String email, String description)
    {
        if (name != null)
            m_name = name;
        if (firstName != null)
            m_firstName = firstName;
        if (lastName != null)
            m_lastName = lastName;
        if (email != null)
            m_email = email;
        if (description != null)
            m_description = description;
        String full = ((m_firstName == null ? "" : m_firstName) + " " + (m_lastName == null ? "" : m_lastName)).trim();
        m_fullName = full.length() == 0 ? null : full;
    }

    public void setActive(boolean active)
    {
        m_active = active;
    }

    public String toString()
    {
        return "user " + m_name + " (" + m_identifier + ")";
    }
}
