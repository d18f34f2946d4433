package com.garsaza.rm;

import com.brio.one.services.authorization.ResourceMask;

/**
 * This interface provides the methods to manipulate the isAuthorized of a particular
 * security graph. The security graph contains information of the
 * permissions the grantees and users have on a managed resource. The
 * RMResourceMask class provides methods to access the rights for a particular
 * grantee or user, obtain permissions for a user, modify permissions for a
 * user or grantee, as well as to persist changes made in the security graph.
 *
 */
public interface RMResourceMask {
    /**
     * Creates a new object role accessor between the grantee/user and an object.
     * The object role accessor describes the access, defined by a role, a grantee
     * or user has on an object.
     *
     * @param grantee An AssignableGrantee (or a grantee)
     * @return a RoleAccessor object describing the access the grantee has on the object
     */
    public RoleAccessor createRoleAccessor(RMResource grantee)
        throws ReportMartException;

    /**
     * Looks up an existing accessor rather than creating one. RMResourceMaskImpl returns null when
     * none exists.
     */
    public RoleAccessor getRoleAccessor(RMResource grantee)
        throws ReportMartException;

    /**
     * RMResourceMaskImpl never returns null; the result is empty when there is no mask or no
     * accessor list.
     */
    public QueryVector listRoleAccessors() throws ReportMartException;

    /**
     * Replaces the whole accessor list. RMResourceMaskImpl ignores a null array.
     */
    public void setRoleAccessors(RoleAccessor[] accessors)
        throws ReportMartException;

    public int getPermissionType() throws ReportMartException;

    public ResourceMask getInternalResourceMask();

}
