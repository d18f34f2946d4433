package com.garsaza.transformer;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;

/**
 * Part of the stand-ins for outside library types, not such a type itself: the common base of
 * the stand-in directory's group and role records (proxy.SubjectGroupProxy, proxy.RoleProxy), a
 * named resource with a description, kept as a serializable copy of the server's record. A copy
 * that came through a client (attach) reads its name and description from the server and sends
 * its changes there (StandInDirectory).
 */
public abstract class StandInDirectoryRecord
    implements com.brio.one.services.Resource, StandInDirectory.Attachable, java.io.Serializable
{
    protected Uuid m_identifier;
    protected String m_name;
    protected String m_description;
    protected transient com.brio.one.client.Client m_client;

    protected StandInDirectoryRecord(Uuid identifier, String name, String description)
    {
        m_identifier = identifier;
        m_name = name;
        m_description = description;
    }

    public void attach(com.brio.one.client.Client client)
    {
        m_client = client;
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
     * True when the record holds the role: a group through its own roles, those of the groups it
     * is in and the roles they contain; a role when it is the given role or contains it.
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
    protected void fresh()
    {
        if (m_client == null)
            return;
        try
        {
            StandInDirectoryRecord other = (StandInDirectoryRecord) StandInDirectory.call(m_client, "resolve", new Object[] {m_identifier.toString()});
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
     * Server side: changes the record's name or description; null leaves it.
     */
    public void setAttributes(String name, String description)
    {
        if (name != null)
            m_name = name;
        if (description != null)
            m_description = description;
    }
}
