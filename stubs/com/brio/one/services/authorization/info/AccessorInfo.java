package com.brio.one.services.authorization.info;

import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.UnauthorizedException;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.info.AccessorInfo,
 * which is not shipped with this project: a user, group or role named in a permission or a mask
 * (by identifier), with the identifiers of the roles it is given there. Changes stay in the copy
 * until the permission or mask that holds it is stored.
 */
public class AccessorInfo
    implements com.brio.one.services.authorization.Accessor, java.io.Serializable
{
    /** No accessors. */
    public static final AccessorInfo[] EMPTY_LIST = new AccessorInfo[0];

    private final String m_accessorId;
    private final Vector m_roles = new Vector();

    /**
     * An accessor, without roles, for a user (Subject), group or role.
     */
    public AccessorInfo(com.brio.one.services.BusinessObject grantee) throws BaseException
    {
        if (grantee instanceof com.brio.one.services.authentication.Subject)
            m_accessorId = ((com.brio.one.services.authentication.Subject) grantee).getIdentifier().toString();
        else if (grantee instanceof com.brio.one.services.Resource)
            m_accessorId = ((com.brio.one.services.Resource) grantee).getIdentifier().toString();
        else
            throw new BaseException("not a user, group or role: " + grantee);
    }

    /**
     * The identifier of the user, group or role, as one shared String instance: two accessors of
     * the same user, group or role give the same object.
     */
    public Object getAccessorId()
    {
        return m_accessorId.intern();
    }

    public void addRole(com.brio.one.services.authorization.Role role) throws BaseException
    {
        String id = role.getIdentifier().toString();
        if (!m_roles.contains(id))
            m_roles.addElement(id);
    }

    /**
     * @return the user (Subject), group or role this accessor names
     */
    public com.brio.one.services.BusinessObject getAccessor(com.brio.one.client.Client client) throws BaseException
    {
        return (com.brio.one.services.BusinessObject) StandInDirectory.call(client, "resolve", new Object[] {m_accessorId});
    }

    public com.brio.one.services.authorization.Role[] getRoles(com.brio.one.client.Client client) throws com.brio.one.common.BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(client, "rolesById", new Object[] {m_roles.toArray()});
        com.brio.one.services.authorization.Role[] roles = new com.brio.one.services.authorization.Role[rc.length];
        System.arraycopy(rc, 0, roles, 0, rc.length);
        return roles;
    }

    public void removeRole(com.brio.one.services.authorization.Role role) throws com.brio.one.common.UnauthorizedException
    {
        try
        {
            m_roles.removeElement(role.getIdentifier().toString());
        }
        catch (UnauthorizedException e)
        {
            throw e;
        }
        catch (BaseException e)
        {
            throw new UnauthorizedException(e.getMessage());
        }
    }

    /**
     * Gives this role alone.
     */
    public void setRole(com.brio.one.services.authorization.Role role) throws BaseException
    {
        setRole(new com.brio.one.services.authorization.Role[] {role});
    }

    /**
     * Gives these roles and no others.
     */
    public void setRole(com.brio.one.services.authorization.Role[] roles) throws BaseException
    {
        m_roles.removeAllElements();
        for (int i = 0; i < roles.length; i++)
            addRole(roles[i]);
    }

    /**
     * Server side: the identifiers of the roles given.
     */
    public Vector roleIds()
    {
        return m_roles;
    }

    public String toString()
    {
        return m_accessorId + m_roles;
    }
}
