package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.services.authorization.AuthorizationService;

/**
 * Provides methods for setting access rights on a resource.
 * <p>
 * To obtain an instance of this interface, call either <b>session.getAuthorizationSystem</b>
 * or <b>repository.getAuthorizationSystem</b>.
 * <p>
 * To list roles or assign permissions to roles, there is no need to obtain a session
 * object using either session.getAuthorizationSystem or session.connect; you can
 * contact the Repository directly using:
 * <blockquote><pre>
 * Class.forName("com.garsaza.rm.driver.ReportMartDriver");
 * Connection connection =
 *             DriverManager.getConnection("jdbc:garsaza:simple://host=<host:port>" +
 *                                         ";db=<db_name>;dbtype=<db_type>",
 *                                         "<db_user>", "<db_password>");
 * Repository repository = ((ReportMartConnection) connection).getRepository();
 * Authorization authorization = repository.getAuthorizationSystem();
 * </pre></blockquote>
 *
 * A number of actions are common for modifying role properties and role members.
 * These actions are:
 * <UL>
 * <LI><b>setActive</b> - This allows reactivating and deactivating of the object.
 * When an object is deactivated, the object is still part of the system, but cannot
 * be used. An inactive object is filtered out of lists.
 * <LI><b>save</b> - Saving the object must also be invoked after each set method
 * is invoked.
 * </UL>
 *
 * Some actions must be performed on the role object while others can be performed
 * on the getRoleAccessor object. For example:
 * <UL>
 * <LI>To change the privileges that a role encompasses, use the getRoleAccessor object
 * an the Role itself.
 * <LI>To add a user to a role, use the getRoleAccessor add method. It follows then
 * that the getRoleAccessor object should be saved.
 * <LI>To change the name or description of a Role, invoke the setName or setDescription
 * method on the Role itself, followed by the Role's save method.
 * </UL>
 * <p>
 * <DT><STRONG>Constants in this interface are as follows:</STRONG></DT>
 *  <DL DATA-INDENT="7">
 *  <DD><p><b>Constants that indicate the type of a resource which is associated with a role:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>FILE</td>
 *		  <td>BQY or Query object</td>
 *		</tr>
 *		<tr>
 *		  <td>JOB</td>
 *		  <td>JobExec object</td>
 *		</tr>
 *		<tr>
 *		  <td>BQY</td>
 *		  <td>BQY object</td>
 *		</tr>
 *		<tr>
 *		  <td>EMPTY</td>
 *		  <td>Internally-used list</td>
 *		</tr>
 *		<tr>
 *		  <td>PHYSICAL_RESOURCE</td>
 *		  <td>Type of physical object such as ODBC connection, JDBC connection, or FTP connection</td>
 *		</tr>
 *		<tr>
 *		  <td>CALENDAR</td>
 *		  <td>Calendar object</td>
 *		</tr>
 *		<tr>
 *		  <td>PUBLIC_EVENTS</td>
 *		  <td>Internally-used list</td>
 *		</tr>
 *		<tr>
 *		  <td>PUBLIC_PARAMETERS</td>
 *		  <td>Internally-used list</td>
 *		</tr>
 *		<tr>
 *		  <td>SQR_JOB</td>
 *		  <td>SQR Production Reporting job</td>
 *		</tr>
 *		<tr>
 *		  <td>GENERIC_JOB</td>
 *		  <td>Generic job</td>
 *		</tr>
 *		<tr>
 *		  <td>FOLDER</td>
 *		  <td>Scope of the calling session within the Administration roles tree</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *
 *  <p><DD><p><b>&nbsp;</b></p></DD>
 *  <DD><p><b>Constants that indicate the type of a resource list which is associated with a role:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>ADAPTIVE_STATE_LIST</td>
 *		  <td>Result of listQueries with Adaptive States</td>
 *		</tr>
 *		<tr>
 *		  <td>FILE_LIST</td>
 *		  <td>Result of listQueries or similar methods</td>
 *		</tr>
 *		<tr>
 *		  <td>JOB_LIST</td>
 *		  <td>Result of listJobs</td>
 *		</tr>
 *		<tr>
 *		  <td>EMPTY_LIST</td>
 *		  <td>Internally-used list</td>
 *		</tr>
 *		<tr>
 *		  <td>BQY_JOB_OUTPUT_LIST</td>
 *		  <td>Result of getOutputListForJob for BQY job</td>
 *		</tr>
 *		<tr>
 *		  <td>CALENDAR_LIST</td>
 *		  <td>Result of listCalendars</td>
 *		</tr>
 *		<tr>
 *		  <td>PHYSICAL_RESOURCE_LIST</td>
 *		  <td>Result of listPhysicalResources or similar methods</td>
 *		</tr>
 *		<tr>
 *		  <td>PUBLIC_EVENTS_LIST</td>
 *		  <td>Internally-used list</td>
 *		</tr>
 *		<tr>
 *		  <td>PUBLIC_PARAMETERS_LIST</td>
 *		  <td>Internally-used list</td>
 *		</tr>
 *		<tr>
 *		  <td>PUSHED_LIST</td>
 *		  <td>Internally used list</td>
 *		</tr>
 *		<tr>
 *		  <td>SQR_JOB_LIST</td>
 *		  <td>Result of listSQRJobs</td>
 *		</tr>
 *		<tr>
 *		  <td>GENERIC_JOB_LIST</td>
 *		  <td>Result of listGenericJobs</td>
 *		</tr>
 *		<tr>
 *		  <td>SQR_JOB_OUTPUT_LIST</td>
 *		  <td>Result of getOutputListForJob for SQR Production Reporting job</td>
 *		</tr>
 *		<tr>
 *		  <td>GENERIC_JOB_OUTPUT_LIST</td>
 *		  <td>Result of getOutputListForJob for Generic job</td>
 *		</tr>
 *		<tr>
 *		  <td>FOLDER_LIST</td>
 *		  <td>List of folders</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *
 *  <p><DD><p><b>&nbsp;</b></p></DD>
 *  <DD><p><b>Constants that indicate the type of an output template:</STRONG></p></DD>
 * 		<table width="100%" data-divide="true" border="1" cellpadding="0" cellspacing="0">
 *		<thead>
 *		<tr>
 *		  <td align="center"><strong>Name</strong></td>
 *		  <td align="center"><strong>Description</strong></td>
 *		</tr>
 *		</thead>
 *		<tbody>
 *		<tr>
 *		  <td>BQY_TEMPLATE</td>
 *		  <td>BQY output template</td>
 *		</tr>
 *		<tr>
 *		  <td>SQR_OUTPUT_TEMPLATE</td>
 *		  <td>Output template for SQR Production Reporting</td>
 *		</tr>
 *		<tr>
 *		  <td>GENERIC_OUTPUT_TEMPLATE</td>
 *		  <td>Output template for generic job</td>
 *		</tr>
 *		</tbody>
 *		</table>
 *  </DL>
 */
public interface Authorization
{
	/**
	 * Constant that indicates the type of resource that is associated with a role.
	 */
	public static final int FILE = 0;
	/**
	 * Resource type codes skip 3 to 5: BQY is 2 and EMPTY is 6. The highest is FOLDER at 13, well
	 * below the list codes that start at 100.
	 */
	public static final int JOB = 1;
	public static final int BQY = 2;
	public static final int EMPTY = 6;  //Internally-used list
	public static final int PHYSICAL_RESOURCE = 7;
	public static final int CALENDAR = 8;
	public static final int PUBLIC_EVENTS = 9; //Internally-used list
	public static final int PUBLIC_PARAMETERS = 10; //Internally-used list
	public static final int SQR_JOB = 11;
	public static final int GENERIC_JOB = 12;
	public static final int FOLDER = 13;
   
	/**
	 * Constant that indicates the type of a resource list.
	 */
	public static final int ADAPTIVE_STATE_LIST = 100;
	/**
	 * List codes start at 100 and resource codes stay below it, so the two groups never share a
	 * value. Pairs are not a fixed offset apart: FILE is 0 but FILE_LIST is 101, while CALENDAR is
	 * 8 and CALENDAR_LIST is 108.
	 */
	public static final int FILE_LIST = 101;
	public static final int JOB_LIST = 102;
	public static final int EMPTY_LIST = 106;  //Internally-used list
	public static final int BQY_JOB_OUTPUT_LIST = 107;
	public static final int CALENDAR_LIST = 108;
	public static final int PHYSICAL_RESOURCE_LIST = 109;
	public static final int PUBLIC_EVENTS_LIST = 110; //Internally-used list
	public static final int PUBLIC_PARAMETERS_LIST = 111; //Internally-used list
	/**
	 * PUSHED_LIST has no resource type counterpart among the codes below 100.
	 */
	public static final int PUSHED_LIST = 112; // internally used
	public static final int SQR_JOB_LIST = 113;
	public static final int GENERIC_JOB_LIST = 114;
	public static final int SQR_JOB_OUTPUT_LIST = 115;
	public static final int GENERIC_JOB_OUTPUT_LIST = 116;
	public static final int FOLDER_LIST = 117;
   
	/**
	 * Constant that indicates the type of an output template.
	 */
	public static final int BQY_TEMPLATE = 200;
	/**
	 * Template codes start at 200, above both the resource and list groups. 201 to 206 are unused,
	 * so SQR_OUTPUT_TEMPLATE is 207 and GENERIC_OUTPUT_TEMPLATE is 208.
	 */
	public static final int SQR_OUTPUT_TEMPLATE = 207;
	public static final int GENERIC_OUTPUT_TEMPLATE = 208;

	/**
	 * Creates a role with the specified name.
	 * @param name the name of the role
	 * @return the role
	 */
	public Role createRole( String name )
		throws ReportMartException;

	/**
	 * Creates a RoleAccessor object that can assign privileges and add users to
	 * roles.
	 * @param resource the business resource object
	 * @return the role accessor object
	 */
	public RoleAccessor createRoleAccessor( RMResource resource )
		throws ReportMartException;

	/**
	 * Returns a vector of all system roles, or null if no roles exist.
	 * @return all system roles are returned, or null if no roles exist.
	 */
	public QueryVector getSystemRoles()
		throws ReportMartException;
	
	/**
	 * Returns a vector of all active business roles in the role object.
	 * @return all active business roles are returned, or null if no active business
	 * roles exist.
	 */
	public QueryVector getBusinessRoles()
		throws ReportMartException;
	
	/**
	 * Returns a vector of all active roles that satisfy the specified type.
	 * <p><STRONG>Note:</STRONG> A role is defined as a system role if it is owned
	 * by the system.
	 * @param type a role type indicator
	 * @return all active roles that satisfy the specified type 
	 */
	public QueryVector getRoles( int type )
		throws ReportMartException;

	/**
	 * Returns a vector of all active roles with the specified name pattern.
	 * @param namePattern the name pattern
	 * @return all active roles with the specified name pattern.
	 */
	public QueryVector getRoles( String namePattern )
		throws ReportMartException;

	/**
	 * Retrieves a role with the specified UUID.
	 * @param uuid the UUID of the role
	 * @return the role
	 */
	public Role getRoleByUuid( com.brio.one.common.Uuid uuid)
		throws ReportMartException;
		  
	/**
	 * Retrieves an active role with the specified name.
	 * @param name the name of the role
	 * @return the role
	 */
	public Role getRoleByName( String name )
		throws ReportMartException;
	
	/**
	 * Retrieves an active role with the specified name.
	 * @param name the name of the role
	 * @return the role
	 */
	public Role getRole( String name )
		throws ReportMartException;

	/**
	 * Retrieves an active role with the specified name in accordance with the case
	 * insensitive comparison policy.
	 * @param name the name of the role
	 * @return the role
	 */
	public Role getRoleIgnoreCase( String name )
		throws ReportMartException;

	/**
	 * Retrieves an inactive role.
	 * @param name the name of the role to retrieve
	 * @return the role
	 */
	public Role getInactiveRole( String name )
		throws ReportMartException;

 	/**
	 * Retrieves an inactive role in accordance with the case insensitive
	 * comparison policy.
	 * @param name the name of the role to retrieve
	 * @return the role
	 */
	public Role getInactiveRoleIgnoreCase( String name )
		throws ReportMartException;

	/**
	 * Retrieves an inactive/active role or null, if no matches exist.
	 * @param name String the name of the role to retrieve
	 */
	public Role getActiveInactiveRole( String name )
		throws ReportMartException;

	/**
	 * Retrieves an inactive/active role in accordance with the case
	 * insensitive comparison policy, or null if no matches exist.
	 * @param name String the name of the role to retrieve
	 * @return the role or null
	 */
	public Role getActiveInactiveRoleIgnoreCase( String name )
		throws ReportMartException;

	/**
	 * Returns a vector of all inactive roles in the system, or null if there are
	 * no inactive roles.
	 * @return a vector that contains the inactive roles, or null if there are
	 * no inactive roles
	 */
	public QueryVector listInactiveRoles()
		throws ReportMartException;

	/**
	 * Gets an AuthorizationService object that supports the methods of 
	 * <br> grantPrivilege(	String, String, String, String[], String[]) 
	 * <br> revokePrivilege(	String, String, String, String[], String[]) 
	 * <br> applyPrivileges(	String, String, String, boolean, String[], String[], String[]) 
	 * <br> getPrivileges(		String, String, String, boolean, String[], String[]) 
	 * <br> clearPrivileges(	String, String, String, boolean, String[], String[])
	 * <br> getAllowedRoles(	String, String, boolean)
	 * <br> getDeniedRoles(		String, String, boolean) 	<br><br>
	 * 
	 * UUID values are used instead of names when calling the above methods.
	 * @return the service
	 */
	public com.brio.one.services.authorization.AuthorizationService getAuthorizationService() 
		throws ReportMartException;
}
