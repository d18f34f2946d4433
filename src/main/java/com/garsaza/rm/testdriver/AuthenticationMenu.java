/*
 * Console menu for inspecting and changing the server's authentication systems through the
 * Authentication object of the current session. The constructor fetches the session and its
 * Authentication, and control does nothing when that setup failed. Otherwise control loops,
 * sending each menu number to a query or setter on that object. Most capability queries first have
 * the user pick a system name through selectFromList, where 0 cancels the action. Inactive users
 * and groups are listed with getAuthentication and showObjects.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.Authentication;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.util.Vector;

/**
 * AuthenticationMenu to access all operations related to Authentication Subsystem 
 */
public class AuthenticationMenu extends MainMenu implements NoShip
{
    private InputOutput m_io;
    private Authentication m_authen;

    private static String m_menu_heading       = "Authentication Menu";
    /**
     * Entries follow the case numbers in control; entry 4 has no matching case, so picking it
     * falls to the default branch and does nothing.
     */
    private static Vector m_menu = new Vector();

    /**
     * Taken from getSession in the constructor; null means no connection, and then m_io stays null
     * as well.
     */
    protected Session m_session = null;

    static
    {
        // This block runs after the field initializer above, so the heading actually shown is this
        // one, with two leading blank lines.
        m_menu_heading = "\n\nAuthentication Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Get Current AuthenticationSystem"); 
        m_menu.addElement("Set Current AuthenticationSystem");
        m_menu.addElement("List All AuthenticationSystems");
        m_menu.addElement("Get an Authentication");
        m_menu.addElement("Get AuthenticationSystem Scheme ");
        m_menu.addElement("Get Auth System Capability for User Creation ");
        m_menu.addElement("Get Auth System Capability for User Deactivation ");
        m_menu.addElement("Get Auth System Capability for User Credential Modification ");
        m_menu.addElement("Get Auth System Capability for Group Creation ");
        m_menu.addElement("Get Auth System Capability for Group Deactivation ");
        m_menu.addElement("Get Auth System Capability for Group Name Modification ");
        m_menu.addElement("Get Auth System Capability for Group Membership Modification ");
        m_menu.addElement("List all INACTIVE Users ");
        m_menu.addElement("List all INACTIVE GROUPS ");
    }

    AuthenticationMenu(InputOutput io)
    {
        // m_io and m_authen are set only when a session and its authentication are available;
        // otherwise both stay null.
        m_session = getSession();
        if (m_session == null)
        {
            System.out.println(
                "You Must Connect to the Server Before Working with Authentications and Groups");
        }
        else
        {
            try
            {
                m_authen = m_session.getAuthentication();
                m_io = io;
            }
            catch (ReportMartException e)
            {
                e.printStackTrace();
            }

        }
    }

    public void control()
    {
        int i     = -100;
        Object curr = null;

        // A null m_io marks a failed setup in the constructor, so the menu is skipped entirely.
        if (m_io == null)
            return;

        while (i != 0)
        {
            try
            {
                i = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (i)
                {
                    case 0:
                        return;
                    case 1 :
                        System.out.println("Current Authentication System is: " +
                            m_authen.getAuthenticationSystem());
                        break;
                    case 2 :
                        // selectFromList returns null when the user picks 0, and then the setter
                        // is not called.
                        String str = selectFromList();
                        if (str == null)
                            break;
                        m_authen.setAuthenticationSystem(str);
                        break;
                    case 3 :
                        listAllAuthSystems();
						break;
                    case 5 :
                        doScheme();
                        break;
                    // Cases 6 to 12 share one pattern: pick a system, then print the result of one
                    // capability query for it; picking 0 skips the query.
                    case 6 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for User Creation: " + m_authen.canCreateUser(str));
                        break;
                    case 7 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for User Deactivation: " + m_authen.canDeactivateUser(str));
                        break;
                    case 8 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for User Credential Modification: " + m_authen.canModifyUserCredentials(str));
                        break;
                    case 9 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for Group Creation: " + m_authen.canCreateGroup(str));
                        break;
                    case 10 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for Group Deactivation: " + m_authen.canDeactivateGroup(str));
                        break;
                    case 11 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for Group Name Modification: " + m_authen.canModifyGroupName(str));
                        break;
                    case 12 :
                        str = selectFromList();
                        if (str == null)
                            break;
                        System.out.println("Capability for Group Membership Modification: " + m_authen.canModifyGroupMembership(str));
                        break;
                    case 13 :
                        doInactiveUsers();
                        break;
                    case 14 :
                        doInactiveGroups();
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                // Any exception, including an out-of-range number in selectFromList, is printed
                // and the loop shows the menu again.
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the numeric scheme code of the chosen system to a label for codes 0 to 4; a code
     * outside that range prints nothing.
     */
    void doScheme() throws ReportMartException
    {
        String str = selectFromList();
        if (str == null)
        {
            return;
        }
		switch(m_authen.getAuthenticationScheme(str))
		{
			case 0:
				System.out.println("INVALID");
				break;
			
			case 1:
				System.out.println("NAME_PASSWORD");
				break;
			
			case 2:
				System.out.println("TOKEN");
				break;
				
			case 3:
				System.out.println("NONE");
				break;
				
			case 4:
				System.out.println("OTHER");
				break;
		}	
		
    }

    /**
     * Prints a 1-based list with 0 as None and maps the number back by subtracting one, so with
     * three systems input 2 returns str[1]. Input 0, which is also the default, returns null; a
     * number above the list length or below 0 throws ArrayIndexOutOfBoundsException.
     */
    private String selectFromList() throws ReportMartException
    {
        int i    = 0;
        String[] str = m_authen.listAuthenticationSystems();
		System.out.println("0. None");
        for (i = 0; i < str.length; i++)
        {
            System.out.println((i + 1) + ".  " + str[i]);
        }
        i = m_io.getInt("Enter your Selection", 0);
        if (i == 0)
            return null;
        return str[i - 1];
    }

    /**
     * Prints the same numbered list as selectFromList but reads no choice, so the 0 None line is
     * only for display here.
     */
    private void listAllAuthSystems() throws ReportMartException
    {
        int i    = 0;
        String[] str = m_authen.listAuthenticationSystems();
		System.out.println("0. None");
        for (i = 0; i < str.length; i++)
        {
            System.out.println((i + 1) + ".  " + str[i]);
        }
    }
    
    /**
     * Goes through getAuthentication() rather than the m_authen field set in the constructor.
     */
    void doInactiveUsers()
      throws ReportMartException
    {
        showObjects (getAuthentication().listInactiveUsers());
    }

    void doInactiveGroups()
      throws ReportMartException
    {
        showObjects (getAuthentication().listInactiveGroups());
    }
}
