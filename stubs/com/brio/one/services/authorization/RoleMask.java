package com.brio.one.services.authorization;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.RoleMask,
 * which is not shipped with this project: the masks of one owner (a user's publishing mask, or
 * the output mask of a job), one per permission type. A copy; AuthorizationService.setRoleMask
 * stores it.
 */
public class RoleMask implements java.io.Serializable
{
    private final com.brio.one.common.Uuid m_owner;
    private final Vector m_masks = new Vector();

    public RoleMask(com.brio.one.common.Uuid owner)
    {
        m_owner = owner;
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        return m_owner;
    }

    /**
     * A new, empty mask for the type, in place of the one there was.
     */
    public com.brio.one.services.authorization.ResourceMask createResourceMask(com.brio.one.services.authorization.PermissionType type)
    {
        removeResourceMask(type);
        ResourceMask mask = new ResourceMask(type);
        m_masks.addElement(mask);
        return mask;
    }

    /**
     * @return the mask for the type, or null
     */
    public com.brio.one.services.authorization.ResourceMask getResourceMask(com.brio.one.services.authorization.PermissionType type)
    {
        for (int i = 0; i < m_masks.size(); i++)
        {
            ResourceMask mask = (ResourceMask) m_masks.elementAt(i);
            if (mask.getResourceTypeId() == type)
                return mask;
        }
        return null;
    }

    public com.brio.one.services.authorization.ResourceMask[] getResourceMaskList()
    {
        ResourceMask[] rc = new ResourceMask[m_masks.size()];
        m_masks.copyInto(rc);
        return rc;
    }

    /**
     * @return true when there was a mask for the type
     */
    public boolean removeResourceMask(com.brio.one.services.authorization.PermissionType type)
    {
        return m_masks.removeElement(getResourceMask(type));
    }

    public boolean removeResourceMask(com.brio.one.services.authorization.ResourceMask mask)
    {
        return mask != null && removeResourceMask(mask.getResourceTypeId());
    }
}
