package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.common.BaseException;
import com.brio.one.common.UnauthorizedException;
import com.brio.one.services.BusinessObject;
import com.brio.one.services.authentication.Subject;
import com.brio.one.services.authentication.SubjectGroup;
import com.brio.one.services.authorization.Accessor;
import com.brio.one.services.authorization.NamedRole;
import com.brio.one.services.authorization.PermissionType;
import com.brio.one.services.authorization.utils.AuthorizationHelper;

/**
 * Represents the accessor of Roles.
 *
 */
public class RoleAccessorImpl implements RoleAccessor {

	private Session m_session;
	private Accessor m_accessor;

	/**
	 * These name lists are filled on first use and never refreshed for the life of this object.
	 */
	private String[] nonAdaptiveSysRole;
	private String[] adaptiveSysRole;

	public RoleAccessorImpl(Session session, Accessor accessor)
		throws ReportMartException {
		m_session = session;
		m_accessor = accessor;
	}

	/**
	 * Add a system role to this resource.
	 * @param   role    specified role
	 * @exception ReportMartException if an error occurs
	 */
	public void addSystemRole(Role role) throws ReportMartException {
		// The result is discarded. The call only fills the adaptive name cache, or throws if that
		// lookup fails.
		isAdaptiveRole(role.getName());
		try {
			Client client = m_session.getClient();
			getInternalAccessor().getRoles(client);
			getInternalAccessor().addRole(role.getInternalRole());
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
	}

	/**
	 * Remove a  system role  from this resource.
	 * @param   role    specified role
	 * @exception ReportMartException if an error occurs
	 */
	public void removeSystemRole(Role role) throws ReportMartException {
		try {
			getInternalAccessor().removeRole(role.getInternalRole());
		} catch (UnauthorizedException ex) {
			throw new ReportMartException(ex);
		}
	}

	/**
	 * Retrieves all the roles associated with this resource.
	 * @return all the roles associated with this resource
	 * @exception ReportMartException if an error occurs
	 */
	public QueryVector getRoles() throws ReportMartException {
		QueryVectorImpl vect = new QueryVectorImpl();
		try {
			com
				.brio
				.one
				.services
				.authorization
				.Role[] incompRole =
				getInternalAccessor().getRoles(m_session.getClient());
			// Null from the accessor yields an empty vector, never null.
			if (incompRole == null) {
				return vect;
			} else {
				for (int i = 0; i < incompRole.length; i++)
					vect.addElement(
						new RoleImpl(m_session, incompRole[i]));
			}
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
		return vect;
	}

	/**
	 * Retrieves all the Adaptive State roles of the system.
	 * @return all the Adaptive State roles
	 * @exception ReportMartException if an error occurs
	 */
	public QueryVector getAdaptiveStateRoles() throws ReportMartException {
		QueryVectorImpl vect = new QueryVectorImpl();
		try {
			NamedRole[] incompRole =
				AuthorizationHelper.getRoles(
					m_session.getClient(),
					PermissionType.ADAPTIVE_STATE_LIST);
			for (int i = 0; i < incompRole.length; i++)
				vect.addElement(
					new RoleImpl(
						m_session,
						incompRole[i]));
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
		return vect;
	}

	/**
	 * Retrieves the Non-Adaptive State Role associated with this resource.
	 * @return the Non-Adaptive State role associated with this resource
	 * @exception ReportMartException if an error occurs
	 */
	public Role getSystemRole() throws ReportMartException {
		try {
			com
				.brio
				.one
				.services
				.authorization
				.Role[] incompRole =
				getInternalAccessor().getRoles(m_session.getClient());
			// Returns the first role that is in the non-adaptive list, or null if there is none.
			if (incompRole == null)
				return null;
			else {
				for (int i = 0; i < incompRole.length; i++) {
					if (isNonAdaptiveRole(incompRole[i].getName())) {
						return new RoleImpl(m_session, incompRole[i]);
					}
				}
			}
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
		return null;
	}

	/**
	 * Sets a system role associated with this resource.
	 * For any resource only one system role can be associated.
	 * This should not be an AdaptiveStateRole
	 * @param role to be associated
	 * @exception ReportMartException if an error occurs.
	 */
	public void setSystemRole(Role role) throws ReportMartException {
		// Rejects the role before the accessor is touched if its name is not in the cached
		// non-adaptive list.
		if (!isNonAdaptiveRole(role.getName())) {
			throw new ReportMartException(
				"Not a Non-Adaptive-State System Role: Try setAdaptiveStateRole()");
		}
		try {
			com
				.brio
				.one
				.services
				.authorization
				.Role[] incompRole =
				getInternalAccessor().getRoles(m_session.getClient());
			if (incompRole == null) {
				getInternalAccessor().setRole(role.getInternalRole());
			} else if (incompRole.length == 0) {
				getInternalAccessor().setRole(role.getInternalRole());
			} else {
				// Any non-adaptive role already present blocks the call, which keeps at most one
				// per resource.
				for (int i = 0; i < incompRole.length; i++) {
					if (isNonAdaptiveRole(incompRole[i].getName())) {
						throw new ReportMartException(
							"Can not associate more than one Non Adaptive State System Role");
					}
				}
				// All existing roles are kept next to the new one. An existing {X} with
				// new S gives {X, S}.
				com
					.brio
					.one
					.services
					.authorization
					.Role[] associateRole =
					new com
						.brio
						.one
						.services
						.authorization
						.Role[incompRole.length + 1];
				System.arraycopy(incompRole, 0, associateRole, 0, incompRole.length);
				associateRole[incompRole.length] = role.getInternalRole();
				getInternalAccessor().setRole(associateRole);
			}
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
	}

	/**
	 * Retrieves the Adaptive State Role associated with this resource.
	 * @return the adaptive state role associated with this resource
	 * @exception ReportMartException if an error occurs
	 */
	public Role getAdaptiveStateRole() throws ReportMartException {
		try {
			com
				.brio
				.one
				.services
				.authorization
				.Role[] incompRole =
				getInternalAccessor().getRoles(m_session.getClient());
			if (incompRole == null)
				return null;
			else {
				for (int i = 0; i < incompRole.length; i++) {
					if (isAdaptiveRole(incompRole[i].getName())) {
						return new RoleImpl(m_session, incompRole[i]);
					}
				}
			}
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}

		return null;
	}

	/**
	 * Sets the Adaptive State Role associated with this resource.
	 * For any resource only one Adaptive State role can be associated.
	 * This should be an AdaptiveStateRole
	 * @param role to be associated
	 * @exception ReportMartException if an error occurs.
	 */
	public void setAdaptiveStateRole(Role role) throws ReportMartException {
		if (isNonAdaptiveRole(role.getName())) {
			throw new ReportMartException(
				"Not an Adaptive State Role: Try setSystemRole()");
		}
		try {
			com
				.brio
				.one
				.services
				.authorization
				.Role[] incompRole =
				getInternalAccessor().getRoles(m_session.getClient());
			if (incompRole == null) {
				getInternalAccessor().setRole(role.getInternalRole());
			} else if (incompRole.length == 0) {
				getInternalAccessor().setRole(role.getInternalRole());
			} else {
				// Any adaptive role already present blocks the call, which keeps at most one per
				// resource.
				for (int i = 0; i < incompRole.length; i++) {
					if (isAdaptiveRole(incompRole[i].getName())) {
						throw new ReportMartException(
							"Can not associate more than one Adaptive State System Role");
					}
				}
				com
					.brio
					.one
					.services
					.authorization
					.Role[] associateRole =
					new com
						.brio
						.one
						.services
						.authorization
						.Role[incompRole.length + 1];
				System.arraycopy(incompRole, 0, associateRole, 0, incompRole.length);
				associateRole[incompRole.length] = role.getInternalRole();
				getInternalAccessor().setRole(associateRole);
			}
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
	}

	/**
	 * Retrieves the associated Accessor on which this resource is defined.
	 * @return the accessor
	 * @exception ReportMartException if an error occurs.
	 */
	public RMResource getAccessor() throws ReportMartException {
		try {
			// Maps the backend type to its wrapper. Any other type yields null.
			BusinessObject accessor = m_accessor.getAccessor(m_session.getClient());

			if (accessor instanceof Subject) {
				return new UserImpl(m_session, (Subject) accessor);
			} else if (accessor instanceof SubjectGroup) {
				return new GroupImpl(m_session, (SubjectGroup) accessor);
			} else if (accessor instanceof com.brio.one.services.authorization.Role) {
				return new RoleImpl(m_session, (com.brio.one.services.authorization.Role) accessor);
			}
			return null;
		} catch (BaseException ex) {
			throw new ReportMartException(
				"Error in Retrieveing Accessor Entity");
		}

	}

	/**
	 * Retrieves the name of the accessor on which this resource is defined.
	 * @return  accessor name
	 * @exception ReportMartException if an error occurs.
	 */
	public String getName() throws ReportMartException {
		return (getAccessor() != null ? getAccessor().getName() : null);
	}

	public Accessor getInternalAccessor() throws ReportMartException {
		return m_accessor;
	}

	public String[] getNonAdaptiveRoles() throws ReportMartException {
		try {
			NamedRole[] adaptiveRole =
				AuthorizationHelper.getRoles(
					m_session.getClient(),
					PermissionType.ADAPTIVE_STATE_LIST);
			NamedRole[] sysRole =
				AuthorizationHelper.getSystemRoles(m_session.getClient());
			// The sizing requires every adaptive role name to appear exactly once among the system
			// roles. For example, 5 system roles of which 2 are adaptive leaves 3 slots.
			String[] finalRole = new String[sysRole.length - adaptiveRole.length];
			int pos = 0;
			boolean present = false;
			for (int i = 0; i < sysRole.length; i++) {
				for (int j = 0; j < adaptiveRole.length; j++) {
					if (((com.brio.one.services.authorization.Role) sysRole[i]).getName()
						.equals(((com.brio.one.services.authorization.Role) adaptiveRole[j]).getName()))
						present = true;
					// present is reset after each system role, so every role starts unmatched.
					if (present)
						break;
				}
				if (!present) {
					finalRole[pos++] = new String(((com.brio.one.services.authorization.Role) sysRole[i]).getName());
				} else
					present = false;
			}
			return finalRole;
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}

	}

	public String[] getAdaptiveRoles() throws ReportMartException {
		try {

			String[] emptyString = new String[0];

			NamedRole[] adaptiveRole =
				AuthorizationHelper.getRoles(
					m_session.getClient(),
					PermissionType.ADAPTIVE_STATE_LIST);
			// Null becomes an empty array, so the loops in isAdaptiveRole run zero times.
			if (adaptiveRole == null) {
				return emptyString;
			} else {
				String[] finalRole = new String[adaptiveRole.length];
				for (int i = 0; i < adaptiveRole.length; i++) {
					finalRole[i] = new String(((com.brio.one.services.authorization.Role) adaptiveRole[i]).getName());
				}
				return finalRole;
			}
		} catch (BaseException ex) {
			throw new ReportMartException(ex);
		}
	}

	private boolean isAdaptiveRole(String roleName) throws ReportMartException {

		if (adaptiveSysRole == null) {
			adaptiveSysRole = getAdaptiveRoles();
		}

		for (int i = 0; i < adaptiveSysRole.length; i++) {
			// Names match exactly and case-sensitively. A null roleName throws
			// NullPointerException here.
			if (roleName.equals(adaptiveSysRole[i])) {
				return true;
			}
		}
		return false;
	}

	private boolean isNonAdaptiveRole(String roleName)
		throws ReportMartException {
		if (nonAdaptiveSysRole == null) {
			nonAdaptiveSysRole = getNonAdaptiveRoles();
		}

		for (int i = 0; i < nonAdaptiveSysRole.length; i++) {
			if (roleName.equals(nonAdaptiveSysRole[i])) {
				return true;
			}
		}
		return false;
	}

	public Session getSession() {
		return m_session;
	}

}
