/*
 * Wraps an authorization-service ObjectPermission for one session so callers can edit its role
 * accessors and read the system roles it grants. Each editing method changes the wrapped
 * permission's accessor list through the session's client and sets the modified flag. update()
 * then passes the permission to the service only if that flag is set. Accessors are matched by
 * accessor id through searchAccessor, so adding replaces an entry with the same id and removing
 * drops it. BaseException from the service is rethrown wrapped in ReportMartException.
 */
package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.services.authorization.Accessor;
import com.brio.one.services.authorization.NamedRole;
import com.brio.one.services.authorization.ObjectPermission;
import com.brio.one.services.authorization.PermissionType;
import com.brio.one.services.authorization.info.AccessorInfo;
import com.brio.one.services.authorization.info.ObjectPermissionInfo;
import com.brio.one.services.authorization.utils.AuthorizationHelper;

public class InstancePermissionImpl implements InstancePermission {
    /**
     * The wrapped permission; every method reaches it through getInternalPermission(), and edits
     * change it in place until update() passes it to the service.
     */
    private ObjectPermission m_perm;
    private Session m_session;
    /**
     * Set by the editing methods and by getRoleAccessorList; update() writes only while it is true
     * and resets it after a successful write.
     */
    private boolean modified = false;

    public InstancePermissionImpl(Session session,
                                  ObjectPermission perm) {
        m_session = session;
        m_perm = perm;
    }

    /**
     * Adds the accessor, or puts it in the slot of an entry with the same accessor id, then stores
     * the list through the session's client. Example: [A, B] plus C gives [A, B, C]; [A, B] plus
     * B2 with B's id gives [A, B2].
     */
    public void addRoleAccessor(RoleAccessor roleAccessor)
            throws ReportMartException {
        try {
            Accessor[] accessors = getInternalPermission().getAccessorList();
            // A null or empty list becomes a one-element array, so the id search is skipped.
            if (accessors == null || accessors.length == 0) {
                accessors = new Accessor[1];
                accessors[0] = roleAccessor.getInternalAccessor();
                getInternalPermission().setAccessorList(m_session.getClient(),
                                                        accessors);
                modified = true;

            } else {
                int temp = searchAccessor(accessors,
                                          roleAccessor.getInternalAccessor());
                if (temp >= 0) {
                    accessors[temp] = roleAccessor.getInternalAccessor();
                } else {
                    // Copies into an array one longer and writes the new accessor at index
                    // accessors.length, where the loop leaves j.
                    Accessor[] newAccessors =
                        new Accessor[accessors.length + 1];
                    int j;
                    for (j = 0; j < accessors.length; j++) {
                        newAccessors[j] = accessors[j];

                    }
                    newAccessors[j] = roleAccessor.getInternalAccessor();
                    accessors = newAccessors;
                }
                getInternalPermission().setAccessorList(m_session.getClient(),
                                                        accessors);
            }
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
        modified = true;
    }

    /**
     * Removes the entry whose accessor id matches. When nothing matches, including a null or empty
     * list, it returns early without storing the list or setting the modified flag.
     */
    public void removeRoleAccessor(RoleAccessor roleAccessor)
            throws ReportMartException {
        try {
            Accessor[] accessors =
                getInternalPermission().getAccessorList();
            int temp = searchAccessor(accessors,
                                      roleAccessor.getInternalAccessor());
            if (temp == -1)
                return;
            // Builds the shorter array in two passes: entries before the match keep their index
            // and entries after it move down one. Example: [A, B, C] with B at index 1 gives [A,
            // C].
            Accessor[] newAccessors = new Accessor[accessors.length - 1];
            int j;
            for (j = 0; j < temp; j++)
                newAccessors[j] = accessors[j];
            for (j = temp; j < accessors.length - 1; j++)
                newAccessors[j] = accessors[j + 1];
            getInternalPermission().setAccessorList(m_session.getClient(),
                                                    newAccessors);
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
        modified = true;
    }

    /**
     * Linear search for accessor.
     */
    private int searchAccessor(Accessor[] array,
                               Accessor value) throws ReportMartException {
        // Returns -1 for a null or empty array, otherwise the first index whose accessor id equals
        // that of value. Both sides are cast to AccessorInfo, so any other Accessor type throws
        // ClassCastException.
        if (array == null || array.length == 0)
            return -1;
        for (int i = 0; i < array.length; i++) {

            if (((AccessorInfo)array[i]).getAccessorId() ==
                ((AccessorInfo)value).getAccessorId())
                return i;
        }
        return -1;
    }


    /**
     * Replaces the accessor list with AccessorInfo.EMPTY_LIST and marks the permission modified.
     */
    public void clearRoleAccessors() throws ReportMartException {
        try {
            getInternalPermission().setAccessorList(m_session.getClient(),
                                                    (Accessor[]) (Object) AccessorInfo.EMPTY_LIST);
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
        modified = true;
    }

    /**
     * Wraps each accessor in a RoleAccessorImpl bound to this session. A null list gives an empty
     * vector and leaves the modified flag as it was.
     */
    public QueryVector getRoleAccessorList() throws ReportMartException {
        QueryVectorImpl result = new QueryVectorImpl();
        Accessor[] accessors = getInternalPermission().getAccessorList();
        if (accessors == null) {
            return result;
        } else {
            for (int i = 0; i < accessors.length; i++) {
               result.addElement(new RoleAccessorImpl(m_session,
                        accessors[i]));
            }
        }
        // Reading a non-null list also sets the modified flag, so the next update() call writes
        // the permission.
        modified=true;
        return result;
    }

    /**
     * A null vector counts as empty, so the accessor list is cleared. Every element must be a
     * RoleAccessor or the cast throws ClassCastException.
     */
    public void setRoleAccessorList(QueryVector list)
            throws ReportMartException {
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        RoleAccessor[] toAdd = new RoleAccessor[size];
        for (int i = 0; i < size; i++) {
            toAdd[i] = (RoleAccessor)list.elementAt(i);
        }
        setRoleAccessorList(toAdd);
    }

    /**
     * Replaces the whole list with the roles' internal accessors in order; a null array stores an
     * empty list. Unlike addRoleAccessor, entries with equal accessor ids are not merged.
     */
    public void setRoleAccessorList(RoleAccessor[] list)
            throws ReportMartException {
        int size = 0;
        if (list != null) {
            size = list.length;
        }
        Accessor[] toAdd = new Accessor[size];
        for (int i = 0; i < size; i++) {
            toAdd[i] = (list[i]).getInternalAccessor();
        }
        try {
            getInternalPermission().setAccessorList(m_session.getClient(),
                                                    toAdd);
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
        modified = true;
    }

    /**
     * Null entries from the service are skipped, so the vector can be shorter than the array.
     */
    public QueryVector getSystemRoleList() throws ReportMartException {
        QueryVectorImpl result = new QueryVectorImpl();
        try {
            Client client = m_session.getClient();

            com.brio.one.services.authorization.Role[] list =
                getInternalPermission().getSystemRoles(client);
            if (list == null) {
                return result;
            } else {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null) {
                        result.addElement(new RoleImpl(m_session, list[i]));
                    }
                }
            }
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
        return result;
    }

    /**
     * Return system role list indicating only the roles that are "adaptive"
     *  state aware.
     */

    public QueryVector getAdaptiveStateRoleList() throws ReportMartException {
        QueryVectorImpl result = new QueryVectorImpl();
        try {
            Client client = m_session.getClient();
            // Fetches the system roles and keeps only those named like an adaptive-state role.
            return getAdaptiveRoles(getInternalPermission().getSystemRoles(client));
            } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Given an array of roles, keep only the ones matching a named role of
     * ADAPTIVE_STATE_LIST.
     * This is determined by the matching of names.
     */
    private  QueryVector getAdaptiveRoles(com.brio.one.services.authorization.Role[] list)
            throws ReportMartException {
        QueryVectorImpl result = new QueryVectorImpl();

        //Validate that the input array is non-null and contains at least one item.

        if( list == null || list.length ==0 ) {
            return result;
        }

        try {
            // Roles are looked up for PermissionType.ADAPTIVE_STATE_LIST through
            // AuthorizationHelper, and each is cast to Role below to read its name.
            NamedRole[] adaptiveRoles =
                AuthorizationHelper.getRoles(m_session.getClient(),
                                             PermissionType.
                                             ADAPTIVE_STATE_LIST);

        //VALIDATION NOTE: at this point, input array has at least one item
        //cycle through the array matching the names on every adaptive role

            for (int i = 0; i < list.length; i++) {
                if (list[i] != null) {
                    for (int j = 0; j < adaptiveRoles.length; j++) {
                        // Matching is by name only, so a system role is added once for every
                        // adaptive role whose name equals its own.
                        if (list[i].getName().
                            equals(((com.brio.one.services.authorization.Role)adaptiveRoles[j]).
                               getName())) {
                            result.addElement(new RoleImpl(m_session,
                                                       list[i]));
                        }
                      }
                   }
                }
              } catch (BaseException ex) {
                        throw new ReportMartException(ex);
        }
        return result;
    }

    /**
     * Checks whether the given system role is in the system role list.
     */
    public boolean checkSystemRole(Role role) throws ReportMartException {
        try {
            // Takes the client from the session's getAASession() instead of m_session.getClient(),
            // which the other methods use.
            Client client = m_session.getAASession().getClient();
            return getInternalPermission().checkSystemRole(client,
                                                           role.getInternalRole());
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Return the ownerID of this object.
     */
    Uuid getOwnerId() throws ReportMartException {
        Uuid uuid = getInternalPermission().getOwnerId();
        return uuid;
    }


    public void update() throws ReportMartException {
        try {
            // If the service throws, the flag stays set, so a later call tries the write again.
            if (modified) {
                ((ObjectPermissionInfo)getInternalPermission()).update(m_session.getClient());
                modified = false;
            }
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Deletes the wrapped permission whatever the modified flag says, and leaves the flag
     * unchanged.
     */
    public void delete() throws ReportMartException {
        try {
            ((ObjectPermissionInfo)getInternalPermission()).delete(m_session.getClient());
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

    public ObjectPermission getInternalPermission() {
        return m_perm;
    }

    public Session getSession() {
        return m_session;
    }
}
