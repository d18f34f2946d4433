/*
 * Runs an interactive console menu for working with one Role. control reads choices from
 * InputOutput and routes each to a handler that lists, adds or removes the role's users, groups
 * and contained roles, toggles its active flag, or edits its name and description. Add handlers
 * draw candidates from the session: repository users, all groups, or system or business roles.
 * Remove handlers draw only from the role's own current lists. Each selection is a 1-based number
 * with 0 meaning cancel, and leaving through choice 0 calls update on the role before returning.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.Group;
import com.garsaza.rm.GroupImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.RepositoryImpl;
import com.garsaza.rm.Role;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.util.Vector;

public class RoleMenu extends MainMenu implements NoShip {

   private InputOutput m_io;
   protected Session m_session =null;
   private Role m_role;
   
   private  static String m_menu_heading = "\n\nRole  Menu";

   /**
    * The position of each entry equals the case number in control, from 0 for Exit to 12 for the
    * description. Reordering or inserting entries needs the switch renumbered to match.
    */
   private static Vector m_menu;

   static {
      m_menu = new Vector();
      m_menu.addElement("Exit");
      m_menu.addElement("List all Users Associted to  this Role");
      m_menu.addElement("Add a User to  this Role");
      m_menu.addElement("Remove a User from  this Role");
      m_menu.addElement("List all Groups Associted to  this Role");
      m_menu.addElement("Add a Group to  this Role");
      m_menu.addElement("Remove a Group from  this Role");
      m_menu.addElement("Check whether the role is ACTIVE and Set");
      m_menu.addElement("List the Roles Contained in this Role ");
      m_menu.addElement("Add a Role to  this Role (Container mode)");
      m_menu.addElement("Remove a Role from this Role (Container mode)");
      m_menu.addElement("View Role Name and Modify");
      m_menu.addElement("View Role Description and Modify");
   }

   RoleMenu (InputOutput io, Role role) {
      // When there is no session, only the warning is printed, and m_io and m_role stay null.
      m_session = this.getSession();
      if (m_session == null) {
         System.out.println("You Must Connect to the Server Before Working with Roles");
      } else {
         m_io = io;
         m_role = role;
      }
   }

	 public void control()
	 {
      int choice = -100;
      String line = null;

      while ( choice != 0) {
      // Because the try is inside the outer loop, an exception from a handler is printed and the
      // menu comes back while choice is non-zero.
      try {
         do {
            choice = m_io.getMenuChoice(m_menu_heading, m_menu);
         	 switch (choice) {
          	 case 0:
          	    // update runs on every exit through choice 0. If it throws, the catch prints the
          	    // trace, and the outer loop then ends because choice is already 0.
          	    m_role.update();
          	    return;
          	 case 1:
          	    doListUsers();
          	    break;
          	 case 2:
          	    doAddUser();
          	    break;
          	 case 3:
          	    doRemoveUser();
          	    break;
               case 4:
             	  doListGroups();
             	  break;
             case 5:
             	  doAddGroup();
             	  break;
          	 case 6:
          	    doRemoveGroup();
          	    break;
            case 7:
             	  doCheckState();
             	  break;
             case 8:
             	  doListRoles();
             	  break;
             case 9:
             	  doAddRole();
             	  break;
             case 10:
                doRemoveRole();
                break;
             case 11:
                doRoleName();
                break;
             case 12:
                doRoleDescription();
                break;
         	 }
         } while (choice != 0);
      } catch (Exception e) {e.printStackTrace();}
   	}
	 }

  void doListUsers() throws ReportMartException {
    QueryVector users = null;
    users = m_role.getUsers();
    showObjects(users);
  }

  void doAddUser() throws ReportMartException {
    // Candidate users come from the session's repository, which is cast to RepositoryImpl to reach
    // listUsers, and null is passed as its argument.
    RepositoryImpl reposImpl = (RepositoryImpl) m_session.getRepository();
    QueryVector users = reposImpl.listUsers(null);
    showObjects(users);
    int num = m_io.getInt("Enter the User you want to add to this Role: ");
    if (num == 0) return;
    // The list is numbered from 1, so entering 2 selects elementAt(1).
    User user = (User) users.elementAt(num-1);
    m_role.addUser(user);
  }

  void doRemoveUser() throws ReportMartException {
    QueryVector users = m_role.getUsers();
    showObjects(users);
    int num = m_io.getInt("Enter the User you want to add to this Role: ");
    if (num == 0) return;
    User user = (User) users.elementAt(num-1);
    m_role.removeUser(user);
  }
  void doListGroups() throws ReportMartException {
    QueryVector groups = null;
    groups = m_role.getGroups();
    showObjects(groups);
  }

  void doAddGroup() throws ReportMartException {
    // Groups offered for adding are all groups GroupImpl returns for the session. They are not
    // filtered against the groups the role already has.
    QueryVector groups = GroupImpl.getGroups(getSession());
    showObjects(groups);
    int num = m_io.getInt("Enter the Group you want to add to this Role: ");
    if (num == 0) return;
    Group group = (Group) groups.elementAt(num-1);
    m_role.addGroup(group);
  }

  void doRemoveGroup() throws ReportMartException {
    // Only groups currently attached to this role are offered, so the chosen group is always one
    // the role reported.
    QueryVector groups = m_role.getGroups();
    showObjects(groups);
    int num = m_io.getInt("Enter the User you want to add to this Role: ");
    if (num == 0) return;
    Group group = (Group) groups.elementAt(num-1);
    m_role.removeGroup(group);
  }
  void doCheckState() throws ReportMartException {
    boolean state = m_role.isActive();
    System.out.println("Current Activation State is:  " + state);
    boolean mod = m_io.getBoolean("Would you like to change it", false);
    // Writes the inverse of the state read above, and no update is called here. This handler
    // leaves update to the call made when the menu exits with 0.
    if (mod) m_role.setActive(!state);
  }

  void doListRoles() throws ReportMartException {
    QueryVector roles = null;
    roles = m_role.listRoles();
    showObjects(roles);
  }

  void doAddRole() throws ReportMartException {
    // The default of 1 shows business roles. Only exactly 0 selects system roles, and any other
    // number, such as 5, also falls to the business list.
    int choice  = m_io.getInt("Enter 1 to see Business Roles and 0 to see System Roles", 1);
    QueryVector roles = null;
    if (choice == 0)  {
       roles = m_session.getAuthorization().getSystemRoles();
    } else {
       roles = m_session.getAuthorization().getBusinessRoles();
    }
     showObjects(roles);
     int num = m_io.getInt("Enter your selection: ");
     if (num == 0) return;
     Role role = (Role) roles.elementAt(num-1);
     // The selected role is added as a contained role, which doListRoles and doRemoveRole later
     // see through listRoles.
     m_role.addRole(role);
  }
  void doRemoveRole() throws ReportMartException {
       // Removal is limited to roles this role currently contains, as reported by listRoles.
       QueryVector roles = m_role.listRoles();
       showObjects(roles);
       int num = m_io.getInt("Enter the Role to be removed: ");
       if (num == 0) return;
       Role role = (Role) roles.elementAt(num-1);
       m_role.removeRole(role);
  }
  void doRoleName() throws ReportMartException {
     System.out.println("Role name:  " + m_role.getName());
     boolean mod = m_io.getBoolean("Would you like to change the Name ?", false);
     if (mod) {
        // The current name is offered as the default, so accepting it leaves the name as it was.
        String name = m_io.getString("Enter a new Name for the Role ", m_role.getName());
        m_role.setName(name);
        // Unlike doCheckState, the rename is followed straight away by update instead of waiting
        // for the menu to exit.
        m_role.update();
     }
  }
  void doRoleDescription() throws ReportMartException {
     System.out.println("Role Description:  " + m_role.getDescription());
     boolean mod = m_io.getBoolean("Would you like to change the Description ?", false);
     if (mod) {
        // The current description is the default, and the edit is passed to update at once, as in
        // doRoleName.
        String description = m_io.getString("Enter a new Description for the Role ", m_role.getDescription());
        m_role.setDescription(description);
        m_role.update();
     }
  }

}
