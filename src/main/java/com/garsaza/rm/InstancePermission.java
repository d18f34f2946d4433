package com.garsaza.rm;

/**
 * The accessors and roles that control access to one object. Changes made through the setters
 * take effect when update is called.
 */
public interface InstancePermission
{
    public void addRoleAccessor(RoleAccessor accessor) throws ReportMartException;

    public void removeRoleAccessor(RoleAccessor accessor) throws ReportMartException;

    public void clearRoleAccessors() throws ReportMartException;

    public QueryVector getRoleAccessorList() throws ReportMartException;

    public void setRoleAccessorList(QueryVector accessors) throws ReportMartException;

    public void setRoleAccessorList(RoleAccessor[] accessors) throws ReportMartException;

    public QueryVector getSystemRoleList() throws ReportMartException;

    public QueryVector getAdaptiveStateRoleList() throws ReportMartException;

    public boolean checkSystemRole(Role role) throws ReportMartException;

    /**
     * Persists the changes made to this permission.
     */
    public void update() throws ReportMartException;

    public com.brio.one.services.authorization.ObjectPermission getInternalPermission();
}
