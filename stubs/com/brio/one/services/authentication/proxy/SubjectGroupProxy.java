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
    extends com.garsaza.transformer.StandInDirectoryRecord
    implements com.brio.one.services.authentication.SubjectGroup
{
    /** Identifiers (strings) of the member users. */
    protected Vector m_users = new Vector();
    /** Identifiers (strings) of the member groups. */
    protected Vector m_groups = new Vector();
    /** Identifiers (strings) of the roles given to the group. */
    protected Vector m_roles = new Vector();

    public SubjectGroupProxy(Uuid identifier, String name, String description)
    {
        super(identifier, name, description);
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

    public String toString()
    {
        return "group " + m_name + " (" + m_identifier + ")";
    }
}
