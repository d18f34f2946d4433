package com.brio.one.services.authorization;

import java.util.Vector;

import com.brio.one.services.authorization.info.AccessorInfo;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.ResourceMask,
 * which is not shipped with this project: the accessors, with their roles, that objects of one
 * permission type get when they are made (a part of a RoleMask).
 */
public class ResourceMask implements java.io.Serializable
{
    private final PermissionType m_type;
    private final Vector m_accessors = new Vector();

    public ResourceMask(PermissionType type)
    {
        m_type = type;
    }

    /**
     * @return the mask's accessor for the user, group or role; a new one, without roles, when
     *         there was none
     */
    public com.brio.one.services.authorization.Accessor createAccessor(com.brio.one.services.BusinessObject grantee) throws com.brio.one.common.BaseException
    {
        Accessor accessor = getAccessor(grantee);
        if (accessor == null)
        {
            accessor = new AccessorInfo(grantee);
            m_accessors.addElement(accessor);
        }
        return accessor;
    }

    /**
     * @return the mask's accessor for the user, group or role, or null
     */
    public com.brio.one.services.authorization.Accessor getAccessor(com.brio.one.services.BusinessObject grantee) throws com.brio.one.common.BaseException
    {
        Object id = new AccessorInfo(grantee).getAccessorId();
        for (int i = 0; i < m_accessors.size(); i++)
        {
            AccessorInfo accessor = (AccessorInfo) m_accessors.elementAt(i);
            if (accessor.getAccessorId() == id)
                return accessor;
        }
        return null;
    }

    public com.brio.one.services.authorization.Accessor[] getAccessorList()
    {
        Accessor[] rc = new Accessor[m_accessors.size()];
        m_accessors.copyInto(rc);
        return rc;
    }

    public com.brio.one.services.authorization.PermissionType getResourceTypeId()
    {
        return m_type;
    }

    public void setAccessorList(com.brio.one.services.authorization.Accessor[] accessors)
    {
        m_accessors.removeAllElements();
        for (int i = 0; accessors != null && i < accessors.length; i++)
            m_accessors.addElement(accessors[i]);
    }
}
