package com.garsaza.rm;

/**
    *    A Group is a named group of Roles
    *    as well as a set of Users and other Groups.
    */
public interface Group extends RMResource, GroupMember 
{
    /** A String representation of the Group
	 *  @return the String
	 */
    public String      toString();

    /** Determine if the specified groupMember is a member
	 *  of this group.
	 *  @param groupMember an instance of User or Group
	 *  @return true if groupMember is a member of this Group.
	 */
    public boolean    isMemberOf(GroupMember groupMember)
	throws ReportMartException;

    /** add a User to this group
	 *  @param user the User to add (must be a valid user)
	 *  @exception ReportMartException if something goes wrong
	 */
    public void    addUser(User user)
	throws ReportMartException;    

    /** remove a User from this group
	 *  @param user the User to remove (must be a valid user)
	 *  @exception ReportMartException if something goes wrong
	 */
    public void    removeUser(User user)
	throws ReportMartException;    

    /** add a Group member (either User or Group) to this group
	 *  @param member the User or Group to add
	 *  @exception ReportMartException if something goes wrong
	 */
    public void    addMember(GroupMember member)
	throws ReportMartException;    

    /** remove a Group member (either User or Group) from this group
	 *  @param member the User or Group to remove
	 *  @exception ReportMartException if something goes wrong
	 */
    public void    removeMember(GroupMember member)
	throws ReportMartException;  

    /** list the members of this group
	 *  @return a QueryVector of User members
	 */
    public QueryVector    listUsers()
	throws ReportMartException;


    /** list the members of this group
	 *  @return a String[] of names of User members
	 */
    public String[]    listUserNames()
	throws ReportMartException;

    /** list the inner group members of this group
	 *  @return a String[] of names of inner Group members
	 */
    public String[]    listGroupNames()
	throws ReportMartException;

    /** list the members of this group
	 *  @return a QueryVector of members (User and Group)
	 */
    public QueryVector    listMembers()
	throws ReportMartException;

    /** returns whether the specified user can join the group
	 *  @return a boolean value indicating permissability
	 */
    public boolean    canJoin(User user);

    /** returns whether the specified user can read the group,
	 *  ie. it is a member of this group OR a member of a group
	 *  in this group's hierarchy
	 *  @return a boolean value indicating permissability
         *  @exception ReportMartException if something goes wrong
	 */
    public boolean    canRead(User user) 
        throws ReportMartException;


    /** returns whether the specified user can write to the group,
	 *  ie. it is a member of a group in this group's hierarchy
	 *  @return a boolean value indicating permissability
	 * @exception ReportMartException if something goes wrong
	 */
    public boolean    canWrite(User user)
        throws ReportMartException;

    /** return the owner of this group
	 *  @return a String containing the Group's owner
	 */
    public String    getOwner()
	throws ReportMartException;

    /** set the owner of this group
	 *  @param user the User who is to be the new owner of this group
         *  @exception ReportMartException if something goes wrong
	 */
    public void    setOwner(User user)
        throws ReportMartException;

    /** return the name of this group
	 *  @return a String containing the Group's name
	 */
    public String    getName();

    /** set the name of this group
	 *  @param name the new name of this group
         *  @exception ReportMartException if something goes wrong
	 */
    public void    setName(String name)
        throws ReportMartException;

    /** set the active status of this group
	 *  @param active the new active status
         *  @exception ReportMartException if something goes wrong
	 */
    public void    setActive(boolean active)
        throws ReportMartException;

    /** get the active status of the group
	 */
    public boolean isActive() throws ReportMartException;

    /** adds the given role to this group
	 *  @param role the role to add
         *  @exception ReportMartException if something goes wrong
	 */
    public void    addRole(Role role)
        throws ReportMartException;

    /** add multiple roles at once to the current group
     */
    public void addRoles(Role[] roles)
	throws ReportMartException;

    /** removes the given role from this group, if it exists
	 *  @param role the Role to remove
         *  @throws ReportMartException if something goes wrong
	 */
    public void    removeRole(Role role)
        throws ReportMartException;

    /** returns the Roles which are allocated to this group
	 *  @return QueryVector of Roles
         *  @throws ReportMartException if something goes wrong
	 */
    public QueryVector    getRoles()
        throws ReportMartException;

    /** returns true if the group has the given role, false otherwise
	 *  @param role the Role to check
	 */
    public boolean    hasRole(Role role)
        throws ReportMartException;

    /** deletes the group
         * @exception ReportMartException if something goes wrong
	 */
    public void delete()
	throws ReportMartException;

    /** gets the AuthenticationSystem for this group.
      * @exception ReportMartException if something goes wrong
      */
    public String getAuthenticationSystem()
	throws ReportMartException;

	/** get the instance permissions granted to this group of its owner
	 * @return the instance permissions
	 * @exception ReportMartException if something goes wrong
	 */
	public InstancePermission getInstancePermission() throws ReportMartException;

	/** set the instance permissions granted to this group by its owner
	 * @param perm the new permissions to associate with this group
	 * @exception ReportMartException if something goes wrong
	 */
	public void setInstancePermission(InstancePermission perm) throws ReportMartException;
}
