package com.garsaza.rm;

/**
 * Interface that is implemented by all <b>Authentication</b> objects.
 * To obtain authentication objects call <b>getAuthentication()</b>.
 * <p>
 * <DT><STRONG>Constants in this interface are as follows:</STRONG></DT>
 *  <DL DATA-INDENT="7">
 *  <DD><p><b>Constants used to specify user authentication scheme:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>INVALID</td>
 *		  <td>Authentication scheme is invalid</td>
 *		</tr>
 *		<tr>
 *		  <td>NAME_PASSWORD</td>
 *		  <td>Authentication uses an existing user name and password</td>
 *		</tr>
 *		<tr>
 *		  <td>TOKEN</td>
 *		  <td>Authentication uses an existing token</td>
 *		</tr>
 *		<tr>
 *		  <td>NONE</td>
 *		  <td>Authentication system does not support user level login </td>
 *		</tr>
 *		<tr>
 *		  <td>OTHER</td>
 *		  <td>Authentication scheme is another type</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *
 *  <p><DD><p><b>&nbsp;</b></p></DD>
 *  <DD><p><b>Constants used to specify the type of list to retrieve in listUsers and listGroups:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>DESCRIPTION</td>
 *		  <td>Specifies to filter by description</td>
 *		</tr>
 *		<tr>
 *		  <td>NAME</td>
 *		  <td>Specifies to filter by name</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *
 *  <p><DD><p><b>&nbsp;</b></p></DD>
 *  <DD><p><b>Constants used to specify the user attribute to filter by:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>USER_FNAME</td>
 *		  <td>Specifies to filter by user's first name</td>
 *		</tr>
 *		<tr>
 *		  <td>USER_LNAME</td>
 *		  <td>Specifies to filter by user's last name</td>
 *		</tr>
 *		<tr>
 *		  <td>USER_EMAIL</td>
 *		  <td>Specifies to filter by user's email address</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *
 *  <p><DD><p><b>&nbsp;</b></p></DD>
 *  <DD><p><b>Constants used to specify how the filter value is matched:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>EQUALS</td>
 *		  <td>Matches when the value equals the filter value</td>
 *		</tr>
 *		<tr>
 *		  <td>CONTAINS</td>
 *		  <td>Matches when the value contains the filter value</td>
 *		</tr>
 *		<tr>
 *		  <td>PREFIX</td>
 *		  <td>Matches when the value starts with the filter value</td>
 *		</tr>
 *		<tr>
 *		  <td>SUFFIX</td>
 *		  <td>Matches when the value ends with the filter value</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *  </DL>
 */
public interface Authentication
{

	/**
	 * Constants that indicate the type of login credentials.
	 */
	public static final int INVALID = 0;
	/**
	 * Scheme codes run 0 to 4 without gaps, with INVALID at 0. A scheme value outside 0 to 4
	 * matches none of these constants.
	 */
	public static final int NAME_PASSWORD = 1;
	public static final int TOKEN = 2;
	public static final int NONE = 3;
	public static final int OTHER = 4;

    /*Constants that specify the type of list to retrieve in listUser and listGroups*/
    //note: these are retricted to first 10 bits
    
    public static final int NAME = 0;
    
    /*following are actually flags to get all users/groups or all attributes*/
    public static final int DESCRIPTION = 5;
    /**
     * NAME, USER_FNAME, USER_LNAME, USER_EMAIL and DESCRIPTION take the distinct values 0 and 2 to
     * 5, so one int can carry any of them, and 1 is unused among them. New codes in this group
     * must stay below 1024 to fit the 10 bits noted above.
     */
    public static final int USER_FNAME = 2;
    public static final int USER_LNAME = 3;
    public static final int USER_EMAIL = 4;            
    
    /*use when creating SQL queries*/
    
    public static final int EQUALS = 0;
    /**
     * Match modes are not declared in value order: EQUALS is 0, CONTAINS 1, PREFIX 2 and SUFFIX 3.
     * Their values overlap the other groups here (PREFIX and USER_FNAME are both 2, EQUALS, NAME
     * and INVALID are all 0), so a bare int does not say which group it belongs to. Only the
     * parameter it is passed in gives it meaning.
     */
    public static final int PREFIX = 2;
    public static final int SUFFIX = 3;
    public static final int CONTAINS = 1;
    
    /**
     * Returns the name of the default authentication system.
     * @return String The name of the default authentication system
     */
   public String getDefaultAuthenticationSystem() throws ReportMartException;

    /**
     * Returns the name of the logon authentication system.
     * @return String The logon authentication system
     */
   public String getAuthenticationSystem() throws ReportMartException;

        /**
     * Sets the default authentication system.
     * @param systemName String The name of the system
     */
   public void setDefaultAuthenticationSystem(String systemName) throws ReportMartException;

    /**
     * Sets the logon authentication system.
     * @param systemName String The name of the system
     */
   public void setAuthenticationSystem(String systemName) throws ReportMartException;



    /**
     * Returns a list of authentication system names.
     * @return String[] Array of authentication system names
     */
    public String[] listAuthenticationSystems() throws ReportMartException;

    /**
     * Returns true if the object supports creating groups.
     * @return boolean
     */
    public boolean canCreateGroup() throws ReportMartException;

    /**
     * Returns true if the specified authentication system supports creating groups.
     * @param systemName String The name of the system
     */
    public boolean canCreateGroup(String systemName) throws ReportMartException;

    /**
     * Returns true if the object supports creating users.
     * @return boolean
     */
    public boolean canCreateUser() throws ReportMartException;

    /**
     * Returns true if the specified authentication system supports creating users.
     * @param systemName String The name of the system
     * @return boolean
     */
    public boolean canCreateUser(String systemName) throws ReportMartException;

    /**
     * Returns true if the object supports deactivating groups.
     * @return boolean
     */
    public boolean canDeactivateGroup() throws ReportMartException;

    /**
     * Returns true if the specified authentication system supports deactivating groups.
     * @param systemName String The name of the system
     * @return boolean
     */
    public boolean canDeactivateGroup(String systemName) throws ReportMartException;

    /**
     * Returns true if the object supports deactivating users.
     * @return boolean
     */
    public boolean canDeactivateUser() throws ReportMartException;

    /**
     * Returns true if the specified authentication system supports deactivating users.
     * @param systemName String The name of the system
     * @return boolean
     */
    public boolean canDeactivateUser(String systemName) throws ReportMartException;

   /**
     * Returns true if the object supports modifying group membership.
     * @param groupName String
     * @return boolean
     */
    public boolean canModifyGroupMembership(String groupName) throws ReportMartException;

    /**
     * Returns true if the object supports modifying group names.
     * @return boolean
     */
    public boolean canModifyGroupName() throws ReportMartException;

    /**
     * Returns true if the specified authentication system supports modifying group names.
     * @param systemName String The name of the system
     * @return boolean
     */
    public boolean canModifyGroupName(String systemName) throws ReportMartException;

    /**
     * Returns true if the object supports modifying user credentials.
     * @return boolean
     */
    public boolean canModifyUserCredentials() throws ReportMartException;

    /**
     * Returns true if the specified authentication system supports modifying user credentials.
     * @param systemName String The name of the system
     * @return boolean
     */
    public boolean canModifyUserCredentials(String systemName) throws ReportMartException;
    

    /**
     * Returns true if the object is the default authentication system.
     * @return boolean
     */
    public boolean isDefault() throws ReportMartException;

    /**
     * Sets the default attribute of the authentication system.
     * @param isDefault boolean
     */
    public void setDefault(boolean isDefault) throws ReportMartException;

    /**
     * Returns true if the authentication system is a system object.
     * @return boolean
     */
    public boolean isSystem() throws ReportMartException;

    /**
     * For a given authentication system, returns a user authentication scheme.
     * @param systemName String The name of the system
     * @return int
     */
    public int getAuthenticationScheme(String systemName) throws ReportMartException;
    
    /**
     *  Compound user creation methods
     */

    /**
     * Creates a user with a user name and password.
     * @param name String The user name
     * @param password String The password
     * @return User
     */
    public User addUser(String name, String password) throws ReportMartException;

    /**
     * Creates a user with a user name, password, and description.
     * @param name String The user name
     * @param password String The password
     * @param description String The description of the user
     * @return User
     */
    public User addUser(String name, String password, String description)
            throws ReportMartException;

    /**
     * Creates a user with a user name, password, description, and email address.
     * @param name String The user name
     * @param password String The password
     * @param description String The description of the user
     * @param email String The email address of the user
     * @return User
     */
    public User addUser(String name, String password, String description,
                        String email) throws ReportMartException;

    /**
     * Creates a user with a user name, password, description, email address,
     * and roles.
     * @param name String The user name
     * @param password String The password
     * @param description String The description of the user
     * @param email String The email address of the user
     * @param roleNames String[] The names of the roles to which creating user will belong
     * @return User
     */
    public User addUser(String name, String password, String description,
                        String email, String[] roleNames) throws ReportMartException;

    /**
     * Creates a user with a user name, password, description, email address,
     * roles, personal folder, and default preferences profile.
     * @param name String The user name
     * @param password String The password
     * @param description String The description of the user
     * @param email String The email address of the user
     * @param roleNames String[] The names of roles to which creating user will belong
     * @param homeFolder Category The personal folder for the created user
     * @param profilePath String The path to the profile from which to set default
     * user preferences.
     * @return User
     */
    public User addUser(String name, String password, String description,
                        String email, String[] roleNames,
                        Category homeFolder, String profilePath)
                        throws ReportMartException;

    /**
     * Creates a user with a user name, password, description, email address,
     * roles, personal folder, default preferences profile, and authentication
     * system name.
     * @param name String The user name
     * @param password String The password
     * @param description String The description of the user
     * @param email String The email address of the user
     * @param roleNames String[] The names of the roles to which creating user will belong
     * @param homeFolder Category The personal folder for the created user
     * @param profilePath String The path to the profile from which to set default
     * user preferences.
     * @param systemName String The name of an authentication system;
     * currently must be set to null
     * @return User
     */
    public User addUser(String name, String password, String description,
                        String email, String[] roleNames,
                        Category homeFolder, String profilePath, String systemName)
                        throws ReportMartException;

    /**
     * Creates a user with a user name, password, description, email address,
     * first name, roles, personal folder, and default preferences profile.
     * @param name String The user name
     * @param password String The password
     * @param description String The description of the user
     * @param email String The email address of the user
     * @param fname String The first name of the user
     * @param roles String[] The names of the roles to which creating user will belong
     * @param home_folder Category The personal folder for the created user
     * @param default_prefs_profile String The path to the profile from which to set default
     * user preferences.
     * @return User
     */
    public User addUser(String name, String password, String description,
                        String email, String fname, String[] roles,
                        Category home_folder, String default_prefs_profile)
                        throws ReportMartException;


    /**
     * Retrieves a list of users.
     * @param name String WHERE clause to use for SQL query; is of the form contains('match string')
     * @return User[] Array of user objects
     */
    public User[] getUsers(String name) throws ReportMartException;

    /**
     * Retrieves an individual active user or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getUser(String name) throws ReportMartException;    

    /**
     * Retrieves an individual active user or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getUserByName(String name) throws ReportMartException; 

    /**
     * Retrieves active users within a case insensitive comparison or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getUserIgnoreCase(String name) throws ReportMartException; 

    /**
     * Retrieves an individual inactive user or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getInactiveUser(String name) throws ReportMartException;    
    
    /**
     * Retrieves inactive users within a case insensitive comparison or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getInactiveUserIgnoreCase(String name) throws ReportMartException; 
    
    /**
     * Retrieves an individual inactive/active user or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getActiveInactiveUser(String name) throws ReportMartException;  
    
    /**
     * Retrieves inactive/active users within a case insensitive comparison or null if no user is found.
     * @param name The name of the user of interest
     */
    public User getActiveInactiveUserIgnoreCase(String name) throws ReportMartException;                            
    

    /**
     * Group scripting methods
     */

    /**
     * Creates a group with the specified name.
     * @return Group
     * @param name String The group name
     */
    public Group addGroup(String name) throws ReportMartException;

    /**
     * Creates a group with the group name, group description and authentication system name.
     * @return Group
     * @param name String The group name
     * @param description String The description of the group
     * @param systemName String The name of an authentication system
     */
    public Group addGroup(String name, String description, String systemName)
                         throws ReportMartException;


    /**
     * Removes the specified user.
     * @param user User The User object to be removed.
     */
     public void removeUser(User user) throws ReportMartException;

    /**
     * Removes the specified group.
     * @param group Group The Group object to be removed.
     */
    public void removeGroup(Group group) throws ReportMartException;

    /**
     * Retrieves a group or null, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getGroup(String name) throws ReportMartException;

    /**
     * Retrieves a list of groups with short or long descriptions or null if no matches exist.
     * @param nameFilter String
     * @return Group[]
     */
    public Group[] getGroups(String nameFilter) throws ReportMartException;

    /**
     * Retrieves a group or null, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getGroupByName(String name) throws ReportMartException;

    /**
     * Retrieves a group or null casing ignored, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getGroupIgnoreCase(String name) throws ReportMartException;

    /**
     * Retrieves an inactive group or null, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getInactiveGroup(String name) throws ReportMartException;

    /**
     * Retrieves an inactive group or null casing ignored, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getInactiveGroupIgnoreCase(String name) throws ReportMartException;

    /**
     * Retrieves an inactive/active group or null, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getActiveInactiveGroup(String name) throws ReportMartException;

    /**
     * Retrieves an inactive/active group or null casing ignored, if no matches exist.
     * @param name String The name of the group to retrieve
     * @return Group, or null if no group is found
     */
    public Group getActiveInactiveGroupIgnoreCase(String name) throws ReportMartException;

    /**
     * Retrieves a list of usernames for all active users.
     * @return A vector of active usernames.
     */
    public QueryVector listUsers() throws ReportMartException;
    
    /**
     * Retrieves a list of the group names for all active groups.
     * @return A vector of active group names.
     */
    public QueryVector listGroups() throws ReportMartException;

    
    /**
     * Retrieves a list of active/inactive users.
     * You may specify SQL predicated list of users or lists of all users(inactive or not)
     * @param filter_value String
     * @param filter_type int
     * @param mode int - indicates a type of search to make
     * @return QueryVector of the matching users.
     */
    public QueryVector listUsers(String filter_value, int filter_type, int mode)
            throws ReportMartException;


    /**
     * Retrieves a list of active/inactive groups.
     * You may specify SQL predicated list of groups or lists of all groups (inactive or not)
     * @param filter_value String
     * @param filter_type int
     * @param mode int - indicates a type of search to make
     * @return QueryVector of the matching groups.
     */
    public QueryVector listGroups(String filter_value, int filter_type, int mode)
        throws ReportMartException;


    /**
     * Retrieves a list of inactve users.
     * @return QueryVector of all inactive users.
     */
    public QueryVector listInactiveUsers() throws ReportMartException;
    
    
    /**
     * Retrieves a list of inactive groups.
     * @return QueryVector of all inactive groups.
     */
    public QueryVector listInactiveGroups() throws ReportMartException;

    /**
     * Retrieves a list of all users - both active and inactive.
     * @return QueryVector of all users.
     */
    public QueryVector listAllUsers() throws ReportMartException;
    
    
    /**
     * Retrieves a list of all groups - both active and inactive.
     * @return QueryVector of all groups.
     */
    public QueryVector listAllGroups() throws ReportMartException;
    
    /**
     * Returns true if logging into the system with specified user name and password is support.
     * @return boolean
     */
    public boolean isUserLoginCredentialOn() throws ReportMartException;
    
    /**
     * Returns true if the user specified credential is on.
     * @return boolean
     */
    public boolean isUserSpecifiedCredentialOn() throws ReportMartException;

    /**
     * Returns true if the security agent is supported.
     * @return boolean
     */
    public boolean supportsSecurityAgent() throws ReportMartException;

    /**
     * Returns true if the security agent is required.
     * @return boolean
     */
    public boolean isSecurityAgentProtected() throws ReportMartException;

    /**
     * Gets an array of the header names received from the security agent, or null if none or invalid information is received from the security agent.
     * @return String[]
     */
    public String[] getHeaderNamesFromSecurityAgent() throws ReportMartException;

    /**
     * Create a new user if a user with the same name does not exist in the system.
     * @param username The name of the user to be added to the security system.
     * @param authsystem_name The name of the authentication system to be extended.
     * @param role_names The list of roles for the user.
     */
    public User provisionUser(String username, String authsystem_name, String[] role_names) throws ReportMartException;

    /**
     * Create a new group if a group with the same name does not exist in the system.
     * @param groupname The name of the group to be added to the security system.
     * @param authsystem_name The name of the authentication system to be extended.
     * @param role_names The list of roles for the group.
     */
    public Group provisionGroup(String groupname, String authsystem_name, String[] role_names) throws ReportMartException;
    
    /**
     * Sets the user default roles of the authentication system.
     * @param defaultRoles String[] Names of the roles
     */
    public void setUserDefaultRoles(String[] defaultRoles) throws ReportMartException;
    
    /**
     * Sets the default roles of the authentication system for groups.
     * @param defaultRoles String[] Names of the roles
     */
    public void setGroupDefaultRoles(String[] defaultRoles) throws ReportMartException;
    
    
}
