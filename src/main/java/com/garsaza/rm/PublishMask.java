/*
 * Operations on a role mask: creating, listing, finding and removing per-permission resource masks
 * by int permission type. It also exposes the wrapped RoleMask, and update saves the role mask's
 * changes.
 */
package com.garsaza.rm;

import com.brio.one.services.authorization.RoleMask;

public interface PublishMask
{
    public abstract RMResourceMask createRMResourceMask(int permissionType)
        throws ReportMartException;

    public abstract QueryVector listResourceMasks()
        throws ReportMartException;

    public abstract RMResourceMask getResourceMask(int permission)
        throws ReportMartException;

    /**
     * One overload removes by int permission type and the other by a mask object; both return a
     * boolean result.
     */
    public abstract boolean removeResourceMask(int permissionType)
        throws ReportMartException;

    public abstract boolean removeResourceMask(RMResourceMask rmResourceMask)
        throws ReportMartException;

    RoleMask getInternalRoleMask();

    public abstract void update()
        throws ReportMartException;
}
