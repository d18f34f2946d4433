package com.brio.one.services.authorization.proxy;

import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library's role record (its name never appears in the code; the code
 * sees it as a com.brio.one.services.authorization.NamedRole): a role of the stand-in server, as
 * a serializable copy of the server's record.
 * A role is a predefined user role (such as Explorer or Administrator), a predefined access role
 * given on objects (such as View or Full Control; the adaptive-state ones apply to query
 * documents), or a business role made with createRole.
 */
public class RoleProxy
    implements com.brio.one.services.authorization.NamedRole, StandInDirectory.Attachable, java.io.Serializable
{
    /** Kinds of role. */
    public static final int USER_ROLE = 0;
    public static final int ACCESS_ROLE = 1;
    public static final int BUSINESS_ROLE = 2;

    protected Uuid m_identifier;
    protected String m_name;
    protected String m_description;
    protected int m_kind;
    protected boolean m_adaptive;
    /** Identifiers (strings) of the roles this role contains. */
    protected Vector m_contained = new Vector();
    /** Names of the permission types an access role applies to. */
    protected Vector m_permissionTypes = new Vector();
    protected transient com.brio.one.client.Client m_client;

    public RoleProxy(Uuid identifier, String name, String description, int kind, boolean adaptive)
    {
        m_identifier = identifier;
        m_name = name;
        m_description = description;
        m_kind = kind;
        m_adaptive = adaptive;
    }

    public void attach(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public com.brio.one.services.authorization.NamedRole[] getContainedRoles() throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "containedRoles", new Object[] {m_identifier});
        com.brio.one.services.authorization.NamedRole[] roles = new com.brio.one.services.authorization.NamedRole[rc.length];
        System.arraycopy(rc, 0, roles, 0, rc.length);
        return roles;
    }

    /**
     * The identity of a business role in the shared security services (its identifier); null
     * for the predefined roles.
     */
    public String getCSSIdentity()
    {
        return m_kind == BUSINESS_ROLE ? m_identifier.toString() : null;
    }

    public com.brio.one.services.authorization.ObjectPermission getPermission() throws BaseException
    {
        return (com.brio.one.services.authorization.ObjectPermission) StandInDirectory.call(m_client, "permission", new Object[] {m_identifier});
    }

    public void setPermission(com.brio.one.services.authorization.ObjectPermission permission) throws BaseException
    {
        StandInDirectory.call(m_client, "setPermission", new Object[] {m_identifier, permission});
    }

    /**
     * True when this role is the given role or contains it.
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
     * A copy of a business role that came through a client reads its name and description from
     * the server's record (those of the predefined roles do not change); it keeps what it had
     * when the record is gone.
     */
    private void fresh()
    {
        if (m_client == null || m_kind != BUSINESS_ROLE)
            return;
        try
        {
            RoleProxy other = (RoleProxy) StandInDirectory.call(m_client, "resolve", new Object[] {m_identifier.toString()});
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

    public int getKind()
    {
        return m_kind;
    }

    public boolean isAdaptive()
    {
        return m_adaptive;
    }

    /**
     * Server side: the identifiers of the contained roles.
     */
    public Vector containedIds()
    {
        return m_contained;
    }

    /**
     * Server side: the names of the permission types an access role applies to.
     */
    public Vector permissionTypes()
    {
        return m_permissionTypes;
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
        return "role " + m_name + " (" + m_identifier + ")";
    }
}
