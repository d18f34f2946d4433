package com.brio.one.services.authorization.utils;

import com.brio.one.services.authorization.Accessor;
import com.brio.one.services.authorization.ResourceMask;
import com.brio.one.services.authorization.Role;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.utils.AuthPrintHelper,
 * which is not shipped with this project: masks as readable text, with the names of their
 * accessors and roles.
 */
public class AuthPrintHelper
{
    /**
     * One line for the mask's permission type, then one line per accessor: its name and the
     * names of its roles.
     */
    public static String print(com.brio.one.client.Client client, com.brio.one.services.authorization.ResourceMask mask) throws com.brio.one.common.BaseException
    {
        StringBuffer rc = new StringBuffer(mask.getResourceTypeId().getInternalName());
        Accessor[] accessors = mask.getAccessorList();
        for (int i = 0; i < accessors.length; i++)
        {
            Object grantee = accessors[i].getAccessor(client);
            rc.append("\n  ").append(grantee instanceof com.brio.one.services.Resource
                ? ((com.brio.one.services.Resource) grantee).getName()
                : grantee instanceof com.brio.one.services.authentication.Subject
                ? ((com.brio.one.services.authentication.Subject) grantee).getName()
                : ((com.brio.one.services.authorization.info.AccessorInfo) accessors[i]).getAccessorId() + " (deleted)").append(":");
            Role[] roles = accessors[i].getRoles(client);
            for (int j = 0; j < roles.length; j++)
                rc.append(" ").append(roles[j].getName());
        }
        return rc.toString();
    }

    /**
     * Every mask of the role mask, as above.
     */
    public static String print(com.brio.one.client.Client client, com.brio.one.services.authorization.RoleMask mask) throws com.brio.one.common.BaseException
    {
        StringBuffer rc = new StringBuffer();
        ResourceMask[] masks = mask.getResourceMaskList();
        for (int i = 0; i < masks.length; i++)
            rc.append(i == 0 ? "" : "\n").append(print(client, masks[i]));
        return rc.toString();
    }
}
