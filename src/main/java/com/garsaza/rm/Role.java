package com.garsaza.rm;

import com.brio.one.common.Uuid;

/**
 * A role in the system is a persistent container that associates one or more Users and/or or Groups with a set of permissions for various operations related to executing jobs.
 * Multiple roles could be assigned to a user or a group.
 * 
 */
public interface Role extends RMResource {

	/**
	 * Add the specified User to the specified Role
	 * @param   UserRef    specified user
	 * @return  the number of rows changed
	 * @exception ReportMartException if an error occurs
	 */
	public int addUser(User UserRef) throws ReportMartException;

	/**
	 * Add the specified Group to the specified Role
	 * @param   GroupRef    specified group
	 * @return  the number of rows changed
	 * @exception ReportMartException if an error occurs
	 */
	public int addGroup(Group GroupRef) throws ReportMartException;	
	
	/**
	 * Remove the specified User from the specified Role
	 * @param   UserRef    specified user
	 * @return  the number of rows changed
	 * @exception ReportMartException if an error occurs
	 */
	public int removeUser(User UserRef) throws ReportMartException;

	/**
	 * Remove the specified Group from the specified Role
	 * @param   GroupRef    specified group
	 * @return  the number of rows changed
	 * @exception ReportMartException if an error occurs
	 */
	public int removeGroup(Group GroupRef) throws ReportMartException;
	
	/**
	 * List the users which are associated to the specified role
	 * @return  the list of users can be null
	 * @exception ReportMartException if an error occurs
	 */
	public QueryVector getUsers() throws ReportMartException;
	
	/**
	 * List the groups which are associated to the specified role
	 * @return  the list of groups can be null
	 * @exception ReportMartException if an error occurs
	 */
	public QueryVector getGroups() throws ReportMartException;

	
	/**
	 * Is this a role active in the system, in cases where there is more
	 * than one system role active only one could be active at a time
	 * @return  true if that role is active else false
	 * @exception ReportMartException if an error occurs
	 */
	public boolean isActive() throws ReportMartException;
	
	/**
	 * Set this role as to be active in cases where there is more than one system role 
	 * @param value		true if you want to make this role as active else false
	 * @exception ReportMartException if an error occurs
	 */
	public void setActive(boolean value) throws ReportMartException;
	
	/**
	 * List the roles present in the role
	 * @return  the list of roles
	 * @exception ReportMartException if an error occurs
	 */
	public QueryVector listRoles() throws ReportMartException;
	
	/**
	 * Add a role to this role
	 * @param roleRef 	the role to be added
	 * @exception ReportMartException if an error occurs
	 */
	public void addRole(Role roleRef) throws ReportMartException;
	
	/**
	 * Remove a role from this role
	 * @param roleRef 	the role to be removed
	 * @exception ReportMartException if an error occurs
	 */
	public void removeRole(Role roleRef) throws ReportMartException;
	
	/**
	 * Retrieves internal representation of a Role
	 */
	public com.brio.one.services.authorization.Role getInternalRole() throws ReportMartException;
	
	/**
	 * Retrieves the unique id of this Role
	 */
	public Uuid getUuid() throws ReportMartException;		
	
	

}
