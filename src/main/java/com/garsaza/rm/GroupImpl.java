/*
 * Wraps one directory group in two views: a SubjectGroup from the authentication service, used for
 * reads such as name, members, identifier and permission, and a CSS group, used for writes. The
 * CSS group is fetched lazily from the provisioning manager by the SubjectGroup's CSS identity.
 * Setters and member changes alter the CSS group and set FLAG_CPROPS_CHANGED, and update() then
 * sends that CSS group to the directory and clears the flag. Role calls go through the
 * provisioning manager keyed by CSS identities. Membership lists come back as new UserImpl and
 * GroupImpl wrappers sharing this object's session, and the provisioning manager and principal
 * come from casting that session to AASessionImpl.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.PrefetchAdvice;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authentication.Subject;
import com.brio.one.services.authentication.SubjectGroup;
import com.brio.one.services.authentication.SubjectGroupMember;
import com.hyperion.css.CSSException;
import com.hyperion.css.common.CSSGroupIF;
import com.hyperion.css.common.CSSNativeGroupIF;
import com.hyperion.css.common.CSSPrincipalIF;
import com.hyperion.css.common.CSSRoleIF;

import java.util.Enumeration;
import java.util.Map;

/** 

* Class for managing the RM Groups entities.

 **/

public class GroupImpl extends RMResourceImpl implements Group, GroupMember {

	/**
	 * Session handed to every wrapper this object creates; it is also the route to the
	 * provisioning manager, CSS manager, authentication and authorization.
	 */
	private Session m_session;

	/**
	 * SubjectGroup taken at construction. getCSSGroup reads its CSS identity, and getMemberCount
	 * and __getInternalGroup use it directly, while the other reads go through getSubjectGroup().
	 */
	private SubjectGroup sGroup;

	/**
	 * Cached CSS view. It is null until a constructor supplies it or getCSSGroup() first resolves
	 * it, and it stays null while that lookup fails.
	 */
	private CSSGroupIF m_cssGroup;

	/**
	 * Transformer-side group. The CSS-based constructor leaves it null when no SubjectGroup
	 * matches the given identity.
	 */
	com.garsaza.transformer.Group m_group;

	private static Log log = LoggerHelper.getLogger(GroupImpl.class);

	/**

	 * The FLAG_PROPS_CHANGED for a Group persistent object.

	 */

	protected static final int FLAG_CPROPS_CHANGED = 2;

	protected static final int FLAG_LAST = FLAG_CPROPS_CHANGED;

	public GroupImpl(Session session, SubjectGroup group, CSSGroupIF cssGroup)

			throws BaseException, ReportMartException {

		super(group);

		m_session = session;

		sGroup = group;

		m_group = new com.garsaza.transformer.Group(group);

		m_cssGroup = cssGroup;

	}

	public GroupImpl(Session session, SubjectGroup group)

			throws com.brio.one.common.BaseException, ReportMartException {

		super(group);

		m_session = session;

		sGroup = group;

		m_group = new com.garsaza.transformer.Group(group);

	}

	public GroupImpl(Session session, CSSGroupIF group) throws BaseException,

			com.garsaza.rm.ReportMartException {

		// The SubjectGroup is looked up by the CSS group's identity first because the superclass
		// needs it as the wrapped resource; the result may be null, which is checked just below.
		super(((AASessionImpl) session).getProvisioningManager()

				.getSubjectGroupByIdentity(group.getIdentity()));

		m_session = session;

		sGroup = (SubjectGroup) m_resource;

		if (sGroup != null)

			m_group = new com.garsaza.transformer.Group(sGroup);

		m_cssGroup = group;

	}

	/**
	 * Package-private. It leaves m_cssGroup null, so the first write resolves the CSS group
	 * through getCSSGroup().
	 */
	GroupImpl(Session session, com.garsaza.transformer.Group group)

			throws com.brio.one.common.BaseException, ReportMartException {

		super(group.getSubjectGroup());

		m_group = group;

		m_session = session;

		sGroup = (SubjectGroup) group.getSubjectGroup();

	}

	/**

	 * Scalar getter: PropsChanged

	 */

	protected boolean isPropsChanged() {

		return m_flags.isSet(FLAG_CPROPS_CHANGED);

	}

	/**

	 * Marks the group properties as changed.

	 */

	protected void setPropsChanged() {

		// Set by setName, setDescription, addMember and removeMember, and read by update().
		m_flags.set(FLAG_CPROPS_CHANGED);

	}

	/**

	 * Clears the changed mark of the group properties.

	 */

	protected void clearPropsChanged() {

		m_flags.clear(FLAG_CPROPS_CHANGED);

	}

	public ProvisioningManager getProvisionManager()

			throws com.garsaza.rm.ReportMartException {

		return ((AASessionImpl) m_session).getProvisioningManager();

	}

	/**

	 * get CSSGroupIF object for this Group.

	 * 

	 * @return CSSGroupIF object for this group.

	 */

	public CSSGroupIF getCSSGroup() {

		// The CSS group is resolved once and then cached. A failed lookup is only logged, so the
		// caller gets null and the next call tries the lookup again.
		if (m_cssGroup == null) {

			String cssId = sGroup.getCSSIdentity();

			if (cssId != null) {

				try {

					m_cssGroup = getProvisionManager().getGroupByIdentity(

							cssId);

				} catch (ReportMartException e) {

					log.error("GroupImpl.getCSSGroup(): Error in retrieving group; ", e.getMessage());

				}

			} else

				log.error("No provisioned Group was found.");

		}

		return m_cssGroup;

	}

	/**

	 * get SubjectGroup for this Group.

	 * 

	 * @return SubjectGroup for this group.

	 */

	public SubjectGroup getSubjectGroup() throws ReportMartException {

		return (SubjectGroup) getInternalResource();

	}

	public String toString() {

		// getName() yields null when the name lookup fails, so toString can return null too.
		return getName();

	}

	// ============================================================

	// class methods

	// ============================================================

	public boolean isMemberOf(GroupMember groupMember)

			throws ReportMartException {

		// Tests whether the argument is a member of this group, not the reverse. It fetches only
		// members of the argument's kind, using the criteria value listUsers uses for a User and
		// the one listGroupNames uses otherwise. It then compares the argument's object ID with
		// each member's identifier as strings. A User must be a UserImpl and anything else a
		// GroupImpl, or the casts below throw ClassCastException.
		SubjectGroupMember[] members = null;

		GroupImpl group = null;

		UserImpl user = null;

		String localID = "";

		String memberID = "";

		try {

			if (groupMember instanceof User) {

				members = this.getSubjectGroup().getMembers(

						3,

						PrefetchAdvice.MINIMAL);

				user = (UserImpl) groupMember;

				memberID = user.getObjectID().toString();

			} else {

				members = this.getSubjectGroup().getMembers(

						2, PrefetchAdvice.MINIMAL);

				group = (GroupImpl) groupMember;

				memberID = group.getObjectID().toString();

			}

			if (members == null || members.length == 0) {

				return false;

			}

			// Each entry is cast to the kind requested above; a null or empty array has already
			// returned false.
			for (int n = 0, len = members.length; n < len; n++) {

				localID = "";

				if (groupMember instanceof User) {

					Subject sub = (Subject) members[n];

					localID = sub.getIdentifier().toString();

				} else {

					SubjectGroup sub = (SubjectGroup) members[n];

					localID = sub.getIdentifier().toString();

				}

				if (memberID.equals(localID)) {

					return true;

				}

			}

		} catch (com.brio.one.common.BaseException be) {

			log.error("isMemberOf(): Error in testing membership with the group ", be.getMessage());

			// A BaseException from the member lookup or an identifier is logged and rethrown
			// wrapped; a ClassCastException from the casts is not caught here.
			throw new ReportMartException(be);

		}

		return false;

	}

	public void addUser(User user) throws ReportMartException {

		addMember(user);

	}

	public void removeUser(User user) throws ReportMartException {

		removeMember(user);

	}

	public void addMember(GroupMember member) throws ReportMartException {

		try {

			if (member == null)

				throw new ReportMartException("No member specified");

			if (getCSSGroup() == null)

				throw new ReportMartException("CSSGroup isnull");

			// Each call sends one CSS identity. A Group must be a GroupImpl and a User a UserImpl.
			// A member that is neither changes nothing but still sets the changed flag below.
			String[] membersArray = new String[1];

			if (member instanceof Group) {

				membersArray[0] = ((GroupImpl) member).getCSSIdentity();

				((CSSNativeGroupIF) getCSSGroup()).setGroupList(membersArray,

						true);

			} else if (member instanceof User) {

				membersArray[0] = ((UserImpl) member).getCSSIdentity();

				((CSSNativeGroupIF) getCSSGroup()).setUserList(membersArray,

						true);

			}

			// Marks the group so that the next update() sends the changed CSS group to the
			// directory.
			this.setPropsChanged();

		} catch (CSSException ilde) {

			throw new ReportMartException(ilde);

		}

	} //addMember

	public void removeMember(GroupMember member) throws ReportMartException {

		String[] members = new String[1];

		// Calling getCSSGroup() here also loads m_cssGroup, which the removal calls below use
		// directly.
		if (getCSSGroup() == null)

			throw new ReportMartException("CSSGroup is null");

		try {

			if (member == null) {

				throw new ReportMartException("No member specified");

			}

			if (member instanceof Group) {

				// The session's CSS principal is passed along with the one-element identity list.
				members[0] = ((GroupImpl) member).getCSSIdentity();

				((CSSNativeGroupIF) m_cssGroup).removeGroupList(getPrincipal(),

						members);

			} else if (member instanceof User) {

				members[0] = ((UserImpl) member).getCSSIdentity();

				((CSSNativeGroupIF) m_cssGroup).removeUserList(getPrincipal(),

						members);

			}

			this.setPropsChanged();

		} catch (CSSException cssE) {

			throw new ReportMartException(cssE);

		}

	} // removeMember

	/**

	 * 

	 * @param criteria -

	 *            the member type to list.

	 * @return return a QueryVector containing users and/or groups 

	 *  

	 */

	public QueryVector listMembers(int criteria) throws ReportMartException {

		QueryVectorImpl rmV = new QueryVectorImpl();

		SubjectGroupMember[] members = null;

		try {

			// The criteria value goes unchanged to SubjectGroup.getMembers. Each Subject becomes a
			// UserImpl, and each SubjectGroup becomes a GroupImpl built with the two-argument
			// constructor, so its CSS group is resolved lazily. Entries of any other type are
			// dropped. Any exception, including one from a wrapper constructor, is logged and
			// wrapped.
			members = getSubjectGroup().getMembers(criteria,

					PrefetchAdvice.MINIMAL);

			if (members == null)

				return rmV;

			for (int n = 0, len = members.length; n < len; n++) {

				if (members[n] instanceof Subject) {

					UserImpl rmuser = new UserImpl(m_session,

							(Subject) members[n]);

					rmV.addElement(rmuser);

				} else if (members[n] instanceof SubjectGroup) {

					GroupImpl rmgroup = new GroupImpl(m_session,

							(SubjectGroup) members[n]);

					rmV.addElement(rmgroup);

				}

			}

		} catch (Exception be) {

			log.error("getGroups(): Error in retrieving groups for this user or group", be.getMessage());

			throw new ReportMartException(be);

		}

		return rmV;

	} // listMembers 

	public QueryVector listMembers() throws ReportMartException {

	    return this.listMembers(1);

	}

	private String[] listMemberNames(int memberType)

			throws ReportMartException {

		String[] users = new String[0];

		QueryVector qv = this.listMembers(memberType);

		int size = qv.size();

		if (size == 0)

			return users;

		// The array is sized from the vector, so a slot stays null for an element of neither
		// wrapper type, and a failed getName() also leaves null.
		users = new String[size];

		Object nco;

		for (int n = 0; n < size; n++) {

			nco = qv.elementAt(n);

			if (nco instanceof UserImpl)

				users[n] = ((UserImpl) nco).getName();

			else if (nco instanceof GroupImpl)

				users[n] = ((GroupImpl) nco).getName();

		}

		return users;

	} //listMemberNames

	/**

	 * Return the list of the users that are members of a group

	 */

	public QueryVector listUsers() throws ReportMartException {

		// Uses the same criteria value that isMemberOf uses for a User argument.
		return this.listMembers(3);

	}

	/** 

	 * return the list of names of  users/admins (as String[])

	 */

	public String[] listUserNames() throws ReportMartException {

		return this.listMemberNames(3);

	}

	/**

	 * return the list of names of groups (as String[])

	 */

	public String[] listGroupNames() throws ReportMartException {

		return this.listMemberNames(2);

	}

	/**

	 * 

	 * Used to determine if a User can join this Group; always true.

	 */

	public boolean canJoin(User user) {

		return true;

	}

	/**

	 * Deprecated; always throws.

	 */

	public boolean canRead(User user) throws ReportMartException {

		// During XML generation an XMLGenerationException is thrown instead of the deprecation
		// message.
		if (this.inXML())

			throw new XMLGenerationException();

		else

			throw new ReportMartException("This method has been deprecated");

	}

	/**

	 * Deprecated; always throws.

	 */

	public boolean canWrite(User user) throws ReportMartException {

		if (this.inXML())

			throw new XMLGenerationException();

		else

			throw new ReportMartException("This method has been deprecated");

	}

	/**

	 * Deprecated; the group owner cannot be set, so this always throws.

	 */

	public void setOwner(User user) throws ReportMartException {

		if (this.inXML())

			throw new XMLGenerationException();

		else

			throw new ReportMartException(

					"deprecated method - group owner cannot be set");

	}

	public String getCSSIdentity() {

		try {

			// Returns null after logging if the SubjectGroup cannot be read; addRole and addRoles
			// pass that null on to the provisioning manager.
			return ((SubjectGroup) this.getSubjectGroup()).getCSSIdentity();

		} catch (ReportMartException e) {

			log.error("Could not retrieve CSSIdentity!");

			return null;

		}

	}

	/**

	 * Set the name of the Group.

	 */

	public void setName(String newName) throws ReportMartException {

		// Rejected during XML generation. Otherwise the rename applies only to the CSS group and
		// is marked for update(), while getName() keeps reading the SubjectGroup.
		if (this.inXML())

			throw new XMLGenerationException();

		((CSSNativeGroupIF) getCSSGroup()).setName(newName);

		this.setPropsChanged();

	}

	/** 

	 * Deprecated; always throws.

	 */

	public String getOwner() throws ReportMartException {

		if (this.inXML())

			throw new XMLGenerationException();

		else

			throw new ReportMartException("this method has been deprecated");

	}

	/**

	 * Get the name of this Group

	 */

	public String getName() {

		try {

			// Any failure is logged and reported as null rather than thrown.
			return getSubjectGroup().getName();

		} catch (Exception e) {

			log.error("getName() - error in retrieving name !");

			return null;

		}

	}

	/**

	 * Get the description of this Group

	 */

	public String getDescription() {

		try {

			return getSubjectGroup().getDescription();

		} catch (Exception e) {

			log.error("getDescription() - error in retrieving description !");

			return null;

		}

	}

	/** 

	 * Set the description of this Group

	 */

	public void setDescription(String newDescription)

			throws ReportMartException {

		((CSSNativeGroupIF) getCSSGroup()).setDescription(newDescription);

		// Unlike setName, this has no XML-generation check; the new text is marked for the next
		// update().
		this.setPropsChanged();

	}

	/**

	 * get the authenticate system for this Group.

	 * @return authenticate system name

	 */

	public String getAuthenticationSystem() throws ReportMartException {

		try {

			// Returns the name of the SubjectGroup's authentication system; a BaseException is
			// wrapped in ReportMartException.
			return getSubjectGroup().getAuthenticationSystem().getName();

		} catch (com.brio.one.common.BaseException e) {

			throw new ReportMartException(e);

		}

	}

	public void setAuthenticationSystem(String systemName)

			throws ReportMartException {

		throw new ReportMartException("not Supported in 8.1.2");

	}

	public void getMemberCount(int criteria) throws BaseException {

		sGroup.getMemberCount(criteria);

	}

	protected void getCreationDate() throws com.brio.one.common.BaseException {

	}

	public static QueryVector getGroups(Session session)

			throws ReportMartException {

		AuthenticationImpl authentication = (AuthenticationImpl) session

				.getAuthentication();

		QueryVectorImpl rmVector = new QueryVectorImpl();

		// All groups are loaded before their keys are enumerated, and each key is then resolved by
		// name through getGroup. One failure aborts the whole listing: a ReportMartException
		// passes through unwrapped and anything else is wrapped.
		authentication.loadAllGroups();

		Enumeration groups = authentication.getGroupKeys();

		while (groups.hasMoreElements()) {

			try {

				String nextGroupName = (String) groups.nextElement();

				rmVector.addElement(authentication

						.getGroup(nextGroupName));

			} catch (ReportMartException re) {

				throw re;

			} catch (Exception e) {

				throw new ReportMartException(e);

			}

		}

		return rmVector;

	}

	public void setActive(boolean active) throws ReportMartException {

		throw new ReportMartException("Method not supported since 9.0.0");

	}

	public boolean isActive() throws ReportMartException {

		// Always true; setActive above always throws.
		return true;

	}

	public void addRole(Role role) throws ReportMartException {

		if (role != null) {

			// Both group and role are identified by CSS identity. A null role is ignored silently
			// here, whereas removeRole logs it.
			getProvisionManager().addRole(this.getCSSIdentity(),

					((RoleImpl) role).getCSSIdentity());

		}

	}

	public void addRoles(Role[] roles) throws ReportMartException {

		if (roles == null || roles.length == 0)

			return;

		// There is one slot per input role, so the array length always equals roles.length, and a
		// null role leaves its slot null in the array sent to addRoles.
		String[] role_ids = new String[roles.length];

		for (int nloop = 0; nloop < roles.length; nloop++) {

			if (roles[nloop] != null)

				role_ids[nloop] = ((RoleImpl) roles[nloop]).getCSSIdentity();

		}

		getProvisionManager().addRoles(this.getCSSIdentity(), role_ids);

	}

	public void removeRole(Role role) throws ReportMartException {

		String roleId = null;

		if (role == null) {

			log.error("role to be removed is not specified");

			return;

		}

		roleId = ((RoleImpl) role).getCSSIdentity();

		// Unlike addRole, the group is passed as its CSS group object rather than its identity.
		getProvisionManager().removeRole(getCSSGroup(), roleId);

	}

	public QueryVector getRoles() throws ReportMartException {

		QueryVectorImpl roles = new QueryVectorImpl();

		String[] cssRoleList = null;

		try {

			// Fetches the CSS identities of this group's roles for the provisioning manager's
			// principal and application id. Each identity is resolved twice, to the CSS role and
			// to the authorization role, and the pair is wrapped in a RoleImpl. For example, two
			// identities give a vector of two RoleImpl objects in the same order.
			cssRoleList = this.getCSSGroup().getRolesList(

					getProvisionManager().getPrincipal(),

					getProvisionManager().getApplicationId(), false);

			if (cssRoleList == null || cssRoleList.length == 0)

				return roles;

			CSSRoleIF cssRole;

			com.brio.one.services.authorization.Role brioRole;

			for (int n = 0; n < cssRoleList.length; n++) {

				cssRole = getProvisionManager().getRoleByIdentity(cssRoleList[n]);

				brioRole = ((AuthorizationImpl) m_session.getAuthorization())

						.getRoleByCSSIdentity(cssRoleList[n]);

				roles.addElement(new RoleImpl(m_session, brioRole, cssRole));

			}

		} catch (CSSException cssE) {

			log.error("getRoles(): Error in retriving roles ", cssE.getMessage());

			throw new ReportMartException(cssE);

		}

		return roles;

	}

	public boolean hasRole(Role role) throws ReportMartException {

		String roleId = null;

		String[] cssRoleList = null;

		try {

			cssRoleList = this.getCSSGroup().getRolesList(

					getProvisionManager().getPrincipal(),

					getProvisionManager().getApplicationId(), false);

			if (cssRoleList == null || cssRoleList.length == 0)

				return false;

			// Reached only when the list is non-empty. A null role then fails here and, because
			// the catch takes any Exception, surfaces as ReportMartException. The match is an
			// exact string comparison of CSS identities.
			roleId = ((RoleImpl) role).getCSSIdentity();

			for (int n = 0; n < cssRoleList.length; n++) {

				if (roleId.equals(cssRoleList[n]))

					return true;

			}

		} catch (Exception cssE) {

			log.error("getRoles(): Error in retriving roles ", cssE.getMessage());

			throw new ReportMartException(cssE);

		}

		return false;

	}

	public void update() throws ReportMartException {

		// If a group property has changed.

		try {

			if (isPropsChanged()) {

				// Sends the cached m_cssGroup, the same object the setters and member calls
				// changed.
				Map ctx = ProvisioningManager.getDefaultContext();

				// Update the appropriate group.

				getProvisionManager().getDirectoryManagementAPI()

						.updateNativeGroup(ctx,

								getProvisionManager().getPrincipal(),

								(CSSNativeGroupIF) m_cssGroup);

			}

		} catch (CSSException e) {

			// Only CSSException is caught and rewrapped with its message. In every case the
			// finally block clears the flag, so a later update() sends nothing until another
			// change marks the group again.
			throw new ReportMartException("Error in updating the Group entity "

					+ e.getMessage());

		} finally {

			// Ensure the props changed flag is cleared.

			clearPropsChanged();

		}

	}

	public void delete() throws ReportMartException {

		// Removal goes through the session's authentication rather than update() and does not look
		// at the changed flag.
		this.m_session.getAuthentication().removeGroup(this);

	}

	public com.garsaza.transformer.Group __getInternalGroup() {

		try {

			// When m_group is null but sGroup is present, a new transformer Group is built from
			// the name on each call and is not cached. When both are null, the failure is logged
			// and null is returned.
			if (m_group == null && sGroup == null)

				throw new BaseException(

						"Error: No SubjectGroup or RM Group has been associated");

			return (m_group != null) ? m_group : new com.garsaza.transformer.Group(sGroup.getName());

		} catch (BaseException be) {

			log.error("Error in getting com.garsaza.transformer.Group.");

		}

		return null;

	}

	/** 

	* Get the Group associated with the argument Uuid, using the

	* Session Authentication.

	*

	*/

	static public Group getGroupByUuid(Session session,

			Uuid uuid) throws ReportMartException {

		try {

			PrefetchAdvice pa = PrefetchAdvice.MINIMAL;

			// Resolves the Uuid through the authentication service's SubjectGroup locator with
			// minimal prefetch; no match gives null rather than an exception.
			SubjectGroup sg = ((AuthenticationImpl) session

					.getAuthentication()).getAuthenticationService()

					.getSubjectGroupLocator().getGroup(uuid, pa);

			if (sg == null)

				return null;

			else

				return new GroupImpl(session, sg);

		} catch (com.brio.one.common.BaseException be) {

			throw new ReportMartException(be);

		}

	}

	/** 

	The extractMethods method is used in creating the XML DTD

	file to assist in the DO transformations to XML strings and back.

	**/

	public void extractMethods(XMLContext ctx) {

		super.extractMethods(ctx);

		ctx.extractMethods(GroupImpl.class);

	}

	public void print() throws ReportMartException {

		__getInternalGroup().print();

	}

	public Uuid getAccessId() throws ReportMartException {

		try {

			// The SubjectGroup's identifier serves as the access id; a BaseException becomes a
			// ReportMartException carrying only its message.
			return getSubjectGroup().getIdentifier();

		} catch (BaseException e) {

			throw new ReportMartException("Error in getting AccessId "

					+ e.getMessage());

		}

	}

	public InstancePermission getInstancePermission()

			throws ReportMartException {

		try {

			// Wraps the SubjectGroup's permission in a new InstancePermissionImpl on each call.
			return new InstancePermissionImpl(m_session, getSubjectGroup()

					.getPermission());

		} catch (BaseException e) {

			throw new ReportMartException(

					"Error in getting InstancePermission " + e.getMessage());

		}

	}

	public void setInstancePermission(InstancePermission p)

			throws ReportMartException {

		try {

			// Writes the internal permission straight to the SubjectGroup, without the changed
			// flag or update().
			this.getSubjectGroup().setPermission(p.getInternalPermission());

		} catch (BaseException e) {

			throw new ReportMartException(

					"Internal Error in setting InstancePermission "

							+ e.getMessage());

		}

	}

	// ============================================================

	// general private methods

	// ============================================================

	private CSSPrincipalIF getPrincipal() throws ReportMartException {

		// Principal of the session's CSS manager; removeMember passes it to the CSS removal calls.
		return ((AASessionImpl) m_session).getCSSManager().getPrincipal();

	}

}
