package com.brio.one.services.authentication.proxy;

import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library's group record (its name never appears in the code; the code
 * sees it as a com.brio.one.services.authentication.SubjectGroup): a group of the stand-in
 * server, as a serializable copy of the server's record. A copy that came through a client asks
 * the server for its members and sends its changes there.
 */
public class SubjectGroupProxy
    implements com.brio.one.services.authentication.SubjectGroup, StandInDirectory.Attachable, java.io.Serializable
{
    protected Uuid m_identifier;
    protected String m_name;
    protected String m_description;
    /** Identifiers (strings) of the member users. */
    protected Vector m_users = new Vector();
    /** Identifiers (strings) of the member groups. */
    protected Vector m_groups = new Vector();
    /** Identifiers (strings) of the roles given to the group. */
    protected Vector m_roles = new Vector();
    protected transient com.brio.one.client.Client m_client;

    public SubjectGroupProxy(Uuid identifier, String name, String description)
    {
        m_identifier = identifier;
        m_name = name;
        m_description = description;
    }

    public void attach(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    /**
     * Groups of the stand-in server are always active; this checks that the group still exists.
     */
    public void activate() throws BaseException
    {
        StandInDirectory.call(m_client, "activateGroup", new Object[] {m_identifier, Boolean.TRUE});
    }

    /**
     * Refused: the authentication system of the stand-in server cannot deactivate groups.
     */
    public void deactivate() throws BaseException
    {
        StandInDirectory.call(m_client, "activateGroup", new Object[] {m_identifier, Boolean.FALSE});
    }

    public com.brio.one.services.authentication.AuthenticationSystem getAuthenticationSystem() throws BaseException
    {
        return (com.brio.one.services.authentication.AuthenticationSystem) StandInDirectory.call(m_client, "authSystem", new Object[] {m_identifier});
    }

    /**
     * The group's identity in the shared security services: its identifier.
     */
    public String getCSSIdentity()
    {
        return m_identifier.toString();
    }

    public int getMemberCount(int criteria) throws BaseException
    {
        return getMembers(criteria, null).length;
    }

    public com.brio.one.services.authentication.SubjectGroupMember[] getMembers(int criteria, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "members", new Object[] {m_identifier, Integer.valueOf(criteria)});
        com.brio.one.services.authentication.SubjectGroupMember[] members = new com.brio.one.services.authentication.SubjectGroupMember[rc.length];
        System.arraycopy(rc, 0, members, 0, rc.length);
        return members;
    }

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws com.brio.one.common.BaseException
    {
        return (com.brio.one.services.authorization.ObjectPermission) StandInDirectory.call(m_client, "permission", new Object[] {m_identifier});
    }

    public void setPermission(com.brio.one.services.authorization.ObjectPermission permission) throws BaseException
    {
        StandInDirectory.call(m_client, "setPermission", new Object[] {m_identifier, permission});
    }

    /**
     * True when the group holds the role (its own roles, those of the groups it is in, and the
     * roles they contain).
     */
    public boolean checkSystemRole(Uuid role) throws BaseException
    {
        return ((Boolean) StandInDirectory.call(m_client, "checkRole", new Object[] {m_identifier, role})).booleanValue();
    }

    public String getDescription()
    {
        fresh();
        return m_description;
    }

    public Uuid getIdentifier()
    {
        return m_identifier;
    }

    public String getName()
    {
        fresh();
        return m_name;
    }

    /**
     * A copy that came through a client reads its name and description from the server's
     * record; it keeps what it had when the record is gone.
     */
    private void fresh()
    {
        if (m_client == null)
            return;
        try
        {
            SubjectGroupProxy other = (SubjectGroupProxy) StandInDirectory.call(m_client, "resolve", new Object[] {m_identifier.toString()});
            if (other != null)
            {
                m_name = other.m_name;
                m_description = other.m_description;
            }
        }
        catch (BaseException e)
        {
            // the copy keeps its last attributes
        }
    }

    public void setDescription(String description) throws BaseException
    {
        StandInDirectory.call(m_client, "setField", new Object[] {m_identifier, "description", description});
        m_description = description;
    }

    public void setName(String name) throws BaseException
    {
        StandInDirectory.call(m_client, "setField", new Object[] {m_identifier, "name", name});
        m_name = name;
    }

    /**
     * Server side: the member user identifiers.
     */
    public Vector userIds()
    {
        return m_users;
    }

    /**
     * Server side: the member group identifiers.
     */
    public Vector groupIds()
    {
        return m_groups;
    }

    /**
     * Server side: the identifiers of the roles given to the group.
     */
    public Vector roleIds()
    {
        return m_roles;
    }

    /**
     * Server side: changes the record's name or description; null leaves it.
     */
    public void setAttributes(String name, String description)
    {
        if (name != null)
            m_name = name;
        if (description != null)
            m_description = description;
    }

    public String toString()
    {
        return "group " + m_name + " (" + m_identifier + ")";
    }
}
