/*
 * Console menu that shows and edits the basic properties of one User: names, email, flags, default
 * category and group, description, activation, roles, password and locale language. control()
 * reads a numbered choice and dispatches it to a do* handler. Most handlers print the current
 * value with printLine(), ask whether to change it, and only then read a new value. Handlers that
 * change m_user set updateFlag, and the changes reach the portal only through choice 1, which
 * calls update() while the flag is set. Several handlers cast m_user to UserImpl, so they need
 * that implementation.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.Group;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Role;
import com.garsaza.rm.User;
import com.garsaza.rm.UserImpl;

import java.util.Vector;

/**
 * UserPropertiesChangeMenu class implement all setters and getters for User 
 * object properties 
 * <p> Usage:
 * <pre>
 *   UserPropertiesChangeMenu usermenu = new UserPropertiesChangeMenu(m_io , user) ;
 *	 
 * 	</pre>  
 * @see UserPersonalizationMenu
 */
public class UserPropertiesChangeMenu extends MainMenu {

	private InputOutput m_io;

	/**
	 * Labels in the order control() numbers them; entry i must line up with case i.
	 */
	private static Vector m_menu = new Vector() ;
	
	static {

		m_menu.addElement("Exit") ;
		m_menu.addElement("Execute Command: Updates in the Portal ") ;
		m_menu.addElement("Show the User Object") ;
		m_menu.addElement("View Current Names for the User and Modify ") ;
		m_menu.addElement("View Current Email Adderss and Modify ") ;
		m_menu.addElement("View Current Execution Flag and Modify ") ;
		m_menu.addElement("View Current Category and Modify ") ;
		m_menu.addElement("View Current Default Group and Modify ") ;
		m_menu.addElement("View Current Superuser Flag and Modify ") ;
		m_menu.addElement("View Description and Modify ") ;
		m_menu.addElement("View Whether Active or Inactive and Modify ") ;
		m_menu.addElement("View Full Name and Modify ") ;
		m_menu.addElement("View All roles associated with this User ") ;
		m_menu.addElement("Add a new role to this user") ;
		m_menu.addElement("Remove an existing role from this user") ;
		m_menu.addElement("View whether a given role is associated with this user") ;
		m_menu.addElement("View the FIRST GROUP associated with this user") ;
		m_menu.addElement("View all GROUPS associated with this user") ;
		m_menu.addElement("Change Password for this User") ;
		m_menu.addElement("View current Locale Language for this user and Modify") ;
	}
	
	private static String m_menu_heading = "User  Proeperty Change Menu" ;
	
	/**
	 * User being edited; the setters change it until update() runs.
	 */
	User m_user  = null ;
	private QueryVector qVec;
	/**
	 * Marks unsent changes. Mutating handlers raise it and choice 1 clears it.
	 */
	boolean updateFlag = false ;
	
	UserPropertiesChangeMenu(InputOutput io,User _user) throws ReportMartException {
	
		m_io  = io ; 
		m_user = _user ;
	}
	
	public void control() {

		int match = -100;
	
		while (match != 0) {
		
			try {
				match = m_io.getMenuChoice (m_menu_heading,m_menu);
			
				// 0 exits through the break after the switch. All other values continue the loop,
				// and default shows the menu again for unknown numbers.
				switch (match) {
				
				case 0:
					break ;
				
				case 1:
					// A throwing update() skips the reset, so the changes stay pending for a
					// retry.
					if (updateFlag)
				    	m_user.update();
				    updateFlag  = false ;
				 	continue ;
				
				case 2:
					doPrintUser();
					continue ;
				case 3:
					doSetNames();
					continue ;
				case 4:
					doSetEmailAddress();
					continue ;	
				case 5:
					doSetExecutionFlag();
					continue ;
				case 6:
					doSetDefaultCategory();
					continue;
				case 7:
					doSetDefaultGroup();
					continue;
				case 8:
					doSetSuperuserFlag();
					continue ;
				case 9:
					doDescription();
					continue ;
				case 10:
					doActivate();
					continue ;
				case 11:
					doFullName();
					continue;
				case 12:
					doListRoles() ;
					continue ;
				case 13:
					doAddRole();
					continue ;
				case 14:
					doRemoveRole() ;
					continue ;
				case 15:   
					doCheckRole() ;
					continue;
				case 16:
					doCheckGroup();
					continue ;
				case 17:
					doCheckGroups() ;
					continue ;
				case 18:
					doChangePassword();
					continue ;
				case 19:
					doLocaleLanguage();
					continue ;
				default:
					continue ;
				}
				break;
			}
			catch (Exception e) {
				e.printStackTrace() ;
			}
			
		}

	}

	
	void doPrintUser() throws ReportMartException   {
			
		((UserImpl)m_user).print() ;
	}
	
	/**
	 * The login name is only shown. First and last name are offered separately, and a null string
	 * from getString() leaves that name and the flag unchanged.
	 */
	void doSetNames() throws ReportMartException   {
	
		int selRole = 0 ;
		String property  = null ;
		
		printLine(0, "User Login name: ", ""+m_user.getName()) ;
		System.out.println("\n\n\n") ;
		
		printLine(0, "User First name: ", ""+m_user.getFirstName()) ;
		boolean getFirstName = m_io.getBoolean("Would you like to change the First name of the User ?", false) ;
		
		if (getFirstName) {
			
			property = m_io.getString("\nEnter New First name for this User : ") ;
			if (property != null ) {
				
				m_user.setFirstName(property) ;
				updateFlag = true ;
			}
		}
		
		printLine(0, "User Last name: ", ""+m_user.getLastName()) ;
		getFirstName = m_io.getBoolean("Would you like to change the Last name of the User ?", false) ;
		
		if (getFirstName) {		
			
			property = m_io.getString("\nEnter New Last name for this User : ") ;
			if (property != null ) {
				
				m_user.setLastName(property) ;
				updateFlag = true ;
			}
		}
		
		printLine(0, "setName() has been deprecated ") ;
	}

	/**
	 * The email changes only if the user agrees and a non-null value is entered.
	 */
	void doSetEmailAddress() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "User EmailAddress: ", ""+m_user.getEmailAddress()) ;
		boolean getEmailAddresslag = m_io.getBoolean("Would you like to change the EmailAddress of the User ?", false) ;
	
		if (getEmailAddresslag) {
		
			property = m_io.getString("\nEnter New EmailAddress for this User : ") ;
			if (property != null ) {
			
				m_user.setEmailAddress(property) ;
				updateFlag = true ;
			}
		}
	}

	/**
	 * The new flag defaults to false if the prompt is simply accepted.
	 */
	void doSetExecutionFlag() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "User Execution Flag: ", ""+m_user.getExecutePrivilege()) ;
		boolean getFlag = m_io.getBoolean("Would you like to change the Execution Flag of the User ?", false) ;
	
		if (getFlag) {
		
			boolean newFlag = m_io.getBoolean("\nEnter New Execution Flag for this User : ", false) ;
			m_user.setExecutePrivilege(newFlag) ;
			updateFlag = true ;

		}
	}

	/**
	 * The typed path is resolved to a Category through the repository, so the lookup result is
	 * stored, not the text.
	 */
	void doSetDefaultCategory() throws ReportMartException   {
		
		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "User DefaultCategory: ", ""+m_user.getDefaultCategoryPath()) ;
		boolean getFlag = m_io.getBoolean("Would you like to change the Default Category of the User ?", false) ;
	
		if (getFlag) {
		
			property = m_io.getString("\nEnter New Default Category Path for this User : ") ;
			if (property != null ) {
		
				m_user.setDefaultCategory(getRepository().getCategory(property)) ;
				updateFlag = true ;
			}
		}						
	}

	
	/**
	 * The superuser flag is set through UserImpl, so this handler needs that implementation.
	 */
	void doSetSuperuserFlag() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;

		printLine(0, "User Superuser Flag: ", ""+m_user.isSuperUser()) ;
		boolean getPropertyFlag = m_io.getBoolean("Would you like to change the Superuser Flag of the User ?", false) ;
	
		if (getPropertyFlag) {
			
			boolean newFlag = m_io.getBoolean("\nEnter New Superuser Flag for this User : ", false) ;
		
			((UserImpl)m_user).setSuperUser(newFlag) ;
			updateFlag = true ;
		}
	}

	
	/**
	 * The typed text is looked up as a group name through the authentication service, and the
	 * result becomes the default group.
	 */
	void doSetDefaultGroup() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "User Default Group: ", m_user.getDefaultGroup().getName()) ;
		boolean getFlag = m_io.getBoolean("Would you like to change the Default Group for the User ?", false) ;
	
		if (getFlag) {
		
			property = m_io.getString("\nEnter New Default Group for this User : ") ;
		
			Group newGroup = getAuthentication().getGroup(property) ;
		
			((UserImpl)m_user).setDefaultGroup(newGroup) ;
			updateFlag = true ;
		}						
	}
	
	/**
	 * Unlike the name handlers, this sets the description without checking getString() for null.
	 */
	void doDescription() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "User Description: ", ""+m_user.getDescription()) ;
		boolean getPropertyFlag = m_io.getBoolean("Would you like to change the Description for the User ?", false) ;
	
		if (getPropertyFlag) {
			
			property = m_io.getString("\nEnter New Description for this User : ") ;
		
			m_user.setDescription(property) ;
			updateFlag = true ;
		}
	}

	/**
	 * The new activation state defaults to true.
	 */
	void doActivate() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "User Is Active ??: ", ""+m_user.isActive()) ;
		boolean getFlag = m_io.getBoolean("Would you like to change the Activation State for the User ?", false) ;
	
		if (getFlag) {
		
			boolean activate = m_io.getBoolean("\nEnter New ACtivation State for this User : ", true) ;
		
			m_user.setActive(activate) ;
			updateFlag = true ;
		}					
	}

	/**
	 * The full name defaults to the empty string when nothing is entered.
	 */
	void doFullName() throws ReportMartException   {

		int selRole = 0 ;

		printLine(0, "Full Name: ", ""+m_user.getFullName()) ;
		boolean getPropertyFlag = m_io.getBoolean("Would you like to change the Full Name for the User ?", false) ;
	
		if (getPropertyFlag) {
		
			String fullName = m_io.getString("\nEnter New Full Name for this User : ", "") ;
			m_user.setFullName(fullName);
			updateFlag = true ;
		}					
	}

	/**
	 * Prints the roles this user holds, through showObjects().
	 */
	void doListRoles() throws ReportMartException   {

		showObjects(m_user.getRoles()) ;
	}

	/**
	 * Offers every business role from the session's authorization. Choice n adds element n-1, and
	 * 0 cancels.
	 */
	void doAddRole() throws ReportMartException   {

		QueryVector q = getSession().getAuthorization().getBusinessRoles() ;
		showObjects(q) ;
		int selRole = m_io.getInt ("Select the ROLE you would like to Add", 0) ;
	
		if (selRole == 0 )   return ;
	
		m_user.addRole((Role)q.elementAt(selRole-1));   
		updateFlag = true ;
	
	}

	/**
	 * Lists the user's own roles so the chosen index refers to that list, then removes that role.
	 */
	void doRemoveRole() throws ReportMartException   {

		QueryVector q = m_user.getRoles() ;
		showObjects(q) ;

		int selRole = m_io.getInt ("Select the ROLE you would like to Remove", 0) ;
	
		if (selRole == 0 )   return ;
	
		m_user.removeRole((Role)q.elementAt(selRole-1)) ;
		updateFlag = true ;
	
	}

	/**
	 * Read-only check: picks a business role and prints hasRole() for it, leaving updateFlag
	 * alone.
	 */
	void doCheckRole() throws ReportMartException   {

		QueryVector q = getSession().getAuthorization().getBusinessRoles() ;
		showObjects(q) ;

		int selRole = m_io.getInt ("Select the ROLE you would like to Test", 0) ;
	
		if (selRole == 0 )   return ;
	
		Role _role = (Role)q.elementAt(selRole-1) ;
		printLine(0, "User Has this Role ??: ", ""+ m_user.hasRole(_role)) ; 	
	}


	/**
	 * Prints the name of the group returned by getGroup().
	 */
	void doCheckGroup() throws ReportMartException   {
	
		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "FIRST Group: ", ""+m_user.getGroup().getName()) ;
		boolean getFlag = m_io.getBoolean("Would you like to change the Group for the User ?", false) ;
	
		if (getFlag) {		
			updateFlag = true ;
		}						
	}

	/**
	 * Prints the group count before listing the groups.
	 */
	void doCheckGroups() throws ReportMartException   {

		QueryVector q = m_user.getGroups() ;
		System.out.println("q.size()   "+ q.size()) ;
		showObjects(q) ;
	
	}

	/**
	 * The new password is stored through UserImpl.setPassword(), and the user is marked for
	 * update.
	 */
	void doChangePassword() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		boolean getFirstName = m_io.getBoolean("Would you like to change the Password for the User ?", false) ;
	
		if (getFirstName) {
		
			String oldPassword = m_io.getString("\nEnter Old password for this User : ", "") ;
			String newPassword = m_io.getString("\nEnter NEW password for this User : ", "") ;
		
			((UserImpl)m_user).setPassword(newPassword);
		
			updateFlag = true ;
		}					
	}

	/**
	 * Shows the locale language and replaces it with the typed text, which is empty if nothing is
	 * entered.
	 */
	void doLocaleLanguage() throws ReportMartException   {

		int selRole = 0 ;
		String property  = null ;
	
		printLine(0, "Current Locale language: ", ""+m_user.getUserLocaleLanguage()) ;
		boolean getFlag = m_io.getBoolean("Would you like to change the Locale language for the User ?", false) ;
	
		if (getFlag) {
		
			String newLoc = m_io.getString("\nEnter New Locale language for this User : ", "") ;
			m_user.setUserLocaleLanguage(newLoc) ;
			updateFlag = true ;
		}			
	}
}
