package com.garsaza.rm.testdriver;

import com.garsaza.rm.Authentication;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.User;

import java.util.Vector;

/**
 * User management: creates, lists, gets and deletes users through the session's Authentication,
 * and opens the property and personalization menus for one chosen user.
 */
public class UserMenu extends MainMenu implements NoShip
{
    private InputOutput m_io;
    private static Vector m_menu;
    private static String m_menu_heading = "User Menu";

    /**
     * Each entry's position is the number control() switches on, so an entry added or moved here
     * must be matched in the switch, with "Exit" kept at 0.
     */
    static
    {
        m_menu = new Vector();
        m_menu.addElement("Exit");
        m_menu.addElement("Create New User");
        m_menu.addElement("List All Users");
        m_menu.addElement("Get a User");
        m_menu.addElement("List Users By Filtering");
        m_menu.addElement("Delete An Existing User from the Portal");
        m_menu.addElement("Change Properties of A User");
        m_menu.addElement("Change Personalization of A User");
    }

    /**
     * m_io is assigned only when a session already exists; control() does nothing without it.
     */
    UserMenu(InputOutput io)
    {
        if (getSession() == null)
            System.out.println("You Must Connect to the Server Before Working with Users");
        else
            m_io = io;
    }

    public void control()
    {
        int answer = -100;
        if (m_io == null)
            return;
        while (answer != 0)
        {
            try
            {
                answer = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (answer)
                {
                    case 1:
                        createUser();
                        break;
                    case 2:
                        showObjects(getAuthentication().listUsers());
                        break;
                    case 3:
                        getUser();
                        break;
                    case 4:
                        listFilteredUsers();
                        break;
                    case 5:
                        deleteUser();
                        break;
                    case 6:
                        modifyUserProperties();
                        break;
                    case 7:
                        modifyUserPersonalization();
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                // The trace is printed and the menu is shown again.
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a user with a login name and password, then sets the optional full name,
     * description and email address and writes them with update(). An empty login name cancels.
     */
    void createUser() throws ReportMartException
    {
        String name = m_io.getString("Enter the Login Name of The User You Want to Create");
        if (name == null)
            return;
        String password = m_io.getString("Enter the Password of The User");
        String fullName = m_io.getString("Enter the Full Name of The User");
        String desc = m_io.getString("Enter the Description of The User");
        String email = m_io.getString("Enter the Email Address of The User");

        User user = getAuthentication().addUser(name, password);
        if (fullName != null)
            user.setFullName(fullName);
        if (desc != null)
            user.setDescription(desc);
        if (email != null)
            user.setEmailAddress(email);
        user.update();
        System.out.println(user.getName() + "  is created");
    }

    /**
     * Gets a user from the list or by name and prints it
     */
    void getUser() throws ReportMartException
    {
        User user = selectUser();
        if (user == null)
            return;
        printLine(0, "Login Name: ", user.getName());
        printLine(0, "Full Name: ", "" + user.getFullName());
        printLine(0, "Email Address: ", "" + user.getEmailAddress());
        printLine(0, "Description: ", "" + user.getDescription());
        printLine(0, "Active: ", "" + user.isActive());
        printLine(0, "Uuid: ", "" + user.getObjectID());
    }

    /**
     * Lists the users whose chosen attribute matches the string in the chosen way. The menu
     * numbers are mapped to the Authentication attribute and match codes.
     */
    void listFilteredUsers() throws ReportMartException
    {
        int[] attribs = { Authentication.NAME, Authentication.USER_FNAME, Authentication.USER_LNAME,
            Authentication.USER_EMAIL, Authentication.DESCRIPTION };
        int[] modes = { Authentication.EQUALS, Authentication.PREFIX, Authentication.SUFFIX,
            Authentication.CONTAINS };

        String filter = m_io.getString("Enter the String to be searched for users", "*");
        int attribNo = m_io.getInt("Enter the Attribute Type (1=Name, 2=First name, 3=Last name, 4=Email, 5=desc):", 1);
        int matchNo = m_io.getInt("Enter the matching Type (1=equal, 2=prefix, 3= suffix, 4=contains):", 1);
        if (attribNo < 1 || attribNo > attribs.length || matchNo < 1 || matchNo > modes.length)
        {
            System.out.println("Invalid attribute or matching type");
            return;
        }
        showObjects(getAuthentication().listUsers(filter, attribs[attribNo - 1], modes[matchNo - 1]));
    }

    /**
     * Deletes a user chosen from the list or by name
     */
    void deleteUser() throws ReportMartException
    {
        User user = selectUser();
        if (user == null)
            return;
        getAuthentication().removeUser(user);
        System.out.println(user.getName() + "  is removed");
    }

    void modifyUserProperties() throws ReportMartException
    {
        User user = selectUser();
        if (user == null)
            return;
        new UserPropertiesChangeMenu(m_io, user).control();
    }

    void modifyUserPersonalization() throws ReportMartException
    {
        User user = selectUser();
        if (user == null)
            return;
        new UserPersonalizationMenu(m_io, user).control();
    }

    /**
     * Picks a user from the numbered list (0 cancels) or looks one up by login name, exactly or
     * ignoring case. Returns null when nothing was chosen or found.
     */
    User selectUser() throws ReportMartException
    {
        User user = null;
        if (m_io.getBoolean("Get the User From the List (true/false)", true))
        {
            QueryVector users = getAuthentication().listUsers();
            showObjects(users);
            int i = m_io.getInt("Enter Your Choice", 0);
            if (i == 0)
                return null;
            user = (User) users.elementAt(i - 1);
        }
        else
        {
            String name = m_io.getString("Enter the User Login Name:  ");
            if (name == null)
                return null;
            if (m_io.getBoolean("Do you want EXACT match ?  (or IGNORE CASE)", false))
                user = getAuthentication().getUser(name);
            else
                user = getAuthentication().getUserIgnoreCase(name);
        }
        if (user == null)
            System.out.println("User not found");
        return user;
    }
}
