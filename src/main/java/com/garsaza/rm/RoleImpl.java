package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authorization.NamedRole;
import com.brio.one.utils.SimpleUtility;
import com.hyperion.css.CSSException;
import com.hyperion.css.common.CSSNativeRoleIF;
import com.hyperion.css.common.CSSRoleIF;

import java.util.HashMap;

/**
 * Wraps an internal authorization role and, for non-system roles, the matching CSS role. Name,
 * description and role-tree edits are made on the CSS role and only marked as changed; update()
 * sends them to the directory.
 */
public class RoleImpl extends RMResourceImpl implements Role {

    protected Session m_session;

    private CSSRoleIF m_cssRole;

    /* flags */
    protected static final int FLAG_CPROPS_CHANGED = 2;

    /**
     * Highest flag value this class defines. It equals FLAG_CPROPS_CHANGED, the only flag here.
     */
    protected static final int FLAG_LAST = 2;

    private static Log log = LoggerHelper.getLogger(RoleImpl.class);

    /**
     * No CSS role is supplied here, so getCSSRole() resolves it from the CSS identity on first
     * use.
     */
    public RoleImpl(Session session
            , com.brio.one.services.authorization.Role internalRole)
            throws ReportMartException {
        super(internalRole);
        m_session = session;

    }

    public RoleImpl(Session session
            , com.brio.one.services.authorization.Role internalRole
            , CSSRoleIF cssRole)
            throws ReportMartException {
        super(internalRole);
        m_session = session;
        m_cssRole = cssRole;

    }

    protected  boolean isPropsChanged() {
        return m_flags.isSet(FLAG_CPROPS_CHANGED);
    }

    protected  void setPropsChanged() {
        m_flags.set(FLAG_CPROPS_CHANGED);
    }

    protected  void clearPropsChanged() {
        m_flags.clear(FLAG_CPROPS_CHANGED);
    }

    public CSSRoleIF getCSSRole() {
        try {
            // The lookup runs at most once per instance, and never for system roles. Those have no
            // CSS identity, so for them the result stays null.
            if (m_cssRole == null && !isSystemRole()) {

                String roleIdentity = getInternalRole().getCSSIdentity();
                if (roleIdentity == null) {
                    log.error("No CSS Role was found.");
                }
                m_cssRole =  getProvisionManager().getRoleByIdentity(roleIdentity);
            }
        } catch (Exception e) {
            // Errors are logged, not thrown. The caller gets m_cssRole as it stands, which may
            // still be null.
            log.error("getCSSRole(): Error in retrieving CSS Role, "
                    + e.getMessage());
        }
        return m_cssRole;

    }

    public String getCSSIdentity()
            throws ReportMartException {
        try {
            // System roles have no CSS identity, so null is returned for them without asking the
            // internal role.
            if (isSystemRole()) {
                return null;
            } else {
                return getInternalRole().getCSSIdentity();
            }
        } catch (BaseException e) {
            log.error("getCSSIdentity(): Error is getting CSSIdentity, "
                    + e.getMessage());
            throw new ReportMartException(e);
        }

    }

    private ProvisioningManager getProvisionManager()
        throws ReportMartException {

        // The session must be an AASessionImpl. Any other Session type fails here with a
        // ClassCastException.
        return ((AASessionImpl)m_session).getProvisioningManager();
    }

    /**
     * Sets the name of the role.
     */
    public void setName(String name)
        throws ReportMartException {

        if (name == null) {
            throw new ReportMartException("PARM_NULL", new String[]{"name"});
        }

        // A system role has no CSS role, so there is nothing to rename.
        if (isSystemRole()) {
                throw new ReportMartException("Cannot change a System Role");
        }

        try {

            ((CSSNativeRoleIF) getCSSRole()).setName(name);

            // Only marks the change. The new name reaches the directory when update() runs.
            setPropsChanged();

        } catch (Exception e) {
            // Any failure, including a CSS role that is not a CSSNativeRoleIF, is rethrown
            // carrying only its message.
            log.error("setName(): Error in changing the name of  the role "
                    , e.getMessage());
            throw new ReportMartException(e.getMessage());
        }

    }

    /**
     * Sets the description of a role.
     */
    public void setDescription(String description)
        throws ReportMartException {
        // Unlike setName, a null description is not rejected here and is passed on to the CSS
        // role.
        if (isSystemRole()) {
                throw new ReportMartException("Cannot change a System Role");
        }

        try {

            ((CSSNativeRoleIF) getCSSRole()).setDescription(description);

            setPropsChanged();

        } catch (Exception e) {

            log.error("setDescription(): Error in changing the description of  the role "
                    , e.getMessage());
            throw new ReportMartException(e.getMessage());
        }

    }

    /**
     * Add user to role.
     *
     * @deprecated Since 9.0.0.<br>
     *             This method throws ReportMartException unconditionally. Use
     *             RoleImpl.addRole(Role role) instead.
     */
    public int addUser(User user)
            throws ReportMartException {
        throw new ReportMartException("Method not supported since 9.0.0");

    }

    /**
     * Add group to role.
     *
     * @deprecated Since 9.0.0.<br>
     *             This method throws ReportMartException unconditionally. Use
     *             RoleImpl.addRole(Role role) instead.
     */
    public int addGroup(Group group)
            throws ReportMartException {
        throw new ReportMartException("Method not supported since 9.0.0");
    }

    /**
     * Remove user from the role.
     *
     * @deprecated Since 9.0.0.<br>
     *             This method throws ReportMartException unconditionally. Use
     *             RoleImpl.removeRole(Role role) instead.
     */
    public int removeUser(User user)
            throws ReportMartException {

        throw new ReportMartException("Method not supported since 9.0.0");
    }

    /**
     * Remove group from the role.
     *
     * @deprecated Since 9.0.0.<br>
     *             This method throws ReportMartException unconditionally. Use
     *             RoleImpl.removeRole(Role role) instead.
     */
    public int removeGroup(Group group)
            throws ReportMartException {

        throw new ReportMartException("Method not supported since 9.0.0");

    }

    /**
     * Not supported
     *
     * @deprecated Since 9.0.0.<br>
     *             This method throws ReportMartException unconditionally. Use
     *             RoleImpl.listRoles() instead.
     */
    public QueryVector getUsers()
            throws ReportMartException {

        throw new ReportMartException("Method not supported since 9.0.0");
    }

    /**
     * Not supported
     *
     * @deprecated Since 9.0.0.<br>
     *             This method throws ReportMartException unconditionally. Use
     *             RoleImpl.listRoles() instead.
     */
    public QueryVector getGroups()
            throws ReportMartException {

        throw new ReportMartException("Method not supported since 9.0.0");

    }

    /**
     * Check if role is active
     *
     * @return boolean: true if role is active
     * @deprecated Since 9.0.0.<br>
     *             This method returns true unconditionally.
     */
    public boolean isActive()
            throws ReportMartException {

        return true;

    }

    /**
     * Set this role active/inactive
     *
     * @param active true-active, false-inactive
     * @exception ReportMartException always
     * @deprecated Since 9.0.0.<br>
     *             This method is not supported and throws ReportMartException.
     */
    public void setActive(boolean active)
            throws ReportMartException {

        throw new ReportMartException("Method not supported since 9.0.0");

    }

    /**
     * Each contained role gets a new wrapper built without a CSS role, so each resolves its own on
     * demand. The internal role must be a NamedRole.
     */
    public QueryVector listRoles()
            throws ReportMartException {

        QueryVectorImpl list = new QueryVectorImpl();
        RoleImpl roleImpl = null;
        try {
            NamedRole[] roles = ((NamedRole) getInternalRole()).getContainedRoles();

            //This role has no contained roles to return
            if (roles == null) {
                // A role with no contained roles yields an empty list, never null.
                return list;
            }

            for (int i = 0; i < roles.length; i++)  {

                roleImpl = new RoleImpl(m_session, roles[i]);
                list.addElement(roleImpl);
            }

            return list;
        } catch (BaseException e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * The role must be a RoleImpl. Only the added identity is passed, with the flag set to true.
     * removeRole instead writes back the whole remaining list with false.
     */
    public void addRole(Role role)
            throws ReportMartException {

        if (role == null) {
            throw new ReportMartException("Role cannot be null");
        }

        try {
            String[] roleTree = {((RoleImpl) role).getCSSIdentity()};
            ((CSSNativeRoleIF) getCSSRole()).setRoleTree(roleTree, true);
            setPropsChanged();
        } catch (CSSException e) {
            log.error("Error in adding role."
                    , e.getMessage());
            throw new ReportMartException (e);
        }
    }

    /**
     * Read-modify-write: the current role tree is fetched for the provisioning principal, the
     * identity is dropped, and the shortened tree is stored.
     */
    public void  removeRole(Role role)
            throws ReportMartException {

        if (role == null) {
            throw new ReportMartException("Role cannot be null");
        }

        try {
            String roleToRemove =  ((RoleImpl) role).getCSSIdentity();

            //get a list of current roles

            String[] roleTree = getCSSRole().getRoleTree(getProvisionManager().getPrincipal(), true);

            // The result of removeFromList replaces the tree before it is written back.
            roleTree = ProvisioningManager.removeFromList(roleTree, roleToRemove);

            ((CSSNativeRoleIF) getCSSRole()).setRoleTree(roleTree, false);

            setPropsChanged();

        } catch (CSSException e) {
            log.error("Error in removing role.", e.getMessage());
            throw new ReportMartException (e);
        }

    }

    /**
     * Deletes this role through the directory management API.
     *
     * @exception ReportMartException
     *                if the role could not be deleted
     */
    public void delete()
            throws ReportMartException {

        try {
        // Takes effect at once in the directory; it is not deferred until update().
        getProvisionManager().getDirectoryManagementAPI().deleteNativeRoles(
                new HashMap()
                , getProvisionManager().getPrincipal()
                , new String[] {getCSSIdentity()});

        } catch (CSSException e) {
            log.error("delete(): Error in deleting the role "
                    , e.getMessage());
            throw new ReportMartException (e);
        }
    }

    /**
     * Update role for any changes
     * @exception ReportMartException
     */
    public void update() throws ReportMartException {

        try {
            // Nothing is sent when no setter has marked a change since the last update.
            if (isPropsChanged()) {

                getProvisionManager().getDirectoryManagementAPI().updateNativeRole(
                new HashMap()
                , getProvisionManager().getPrincipal()
                , (CSSNativeRoleIF) getCSSRole());
                // The flag is cleared only after a successful update, so a failed update can be retried.
                clearPropsChanged();

            }

        } catch (CSSException e) {
            log.error("update(): Error in updating the role "
                    , e.getMessage());
            throw new ReportMartException (e);
        }
    }

    /**
     * Gets the unique Id for this role.
     *
     * @return unique id for the role
     */
    public Uuid getUuid() throws ReportMartException {

        try {
            return getInternalRole().getIdentifier();
        } catch (BaseException e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Same value as getUuid().
     */
    public Uuid getAccessId() throws ReportMartException {
        /**
         * The object ID is used as the access id.
         */
        try {
            return getInternalRole().getIdentifier();
        } catch (BaseException e) {
            throw new ReportMartException(e);
        }

    }

    public InstancePermission getInstancePermission()
                                                            throws ReportMartException {

        try {
            return new InstancePermissionImpl(m_session, getInternalRole()
                    .getPermission());
        } catch (BaseException e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Determine if this is a system role, i.e. a role without a CSS identity.
     */
    public boolean isSystemRole() throws ReportMartException {

        try{
            // A null or empty CSS identity is what makes a role a system role.
            return SimpleUtility.isNullOrEmpty(getInternalRole().getCSSIdentity());
        } catch (BaseException e) {
            throw new ReportMartException(e);
        }

    }

    /** internal method to access the internal (DM) repository object */
    public com.brio.one.services.authorization.Role getInternalRole()
                                                        throws ReportMartException {

        // The internal resource must be an authorization Role.
        return (com.brio.one.services.authorization.Role) getInternalResource();
    }

}
