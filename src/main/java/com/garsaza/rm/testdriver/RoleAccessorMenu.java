/*
 * Runs an interactive console menu for inspecting and editing one RoleAccessor. control repeatedly
 * asks InputOutput for a menu choice and hands it to a do-handler, and each handler calls the
 * RoleAccessor directly. Handlers that pick a role first fetch a candidate list and print it with
 * showObjects. They then read a 1-based number, where 0 cancels. A session must already exist when
 * the menu is built, because the constructor stores the I/O and the accessor only when getSession
 * returns one.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Role;
import com.garsaza.rm.RoleAccessor;
import com.garsaza.rm.Session;

import java.util.Vector;

public class RoleAccessorMenu extends MainMenu implements NoShip {

   private InputOutput m_io;
   private RoleAccessor m_roleAccessor;
   protected Session m_session = null;
   
   private  static String m_menu_heading = "\n\nRoleAccessor  Menu";

   /**
    * The position of each entry is its choice number: index 0 is Exit and index 8 lists roles,
    * matching the cases in control. Inserting an entry therefore shifts every later case in the
    * switch.
    */
   private static Vector m_menu;

   static {
      m_menu = new Vector();
      m_menu.addElement("Exit");
      m_menu.addElement("Add a Role to  this RoleAccessor");
      m_menu.addElement("Remove a Role from  this RoleAccessor");
      m_menu.addElement("Get the Non-adaptive-state SystemRole associted with this RoleAccessor");
      m_menu.addElement("Get the Adaptive-state SystemRole associted with this RoleAccessor");
      m_menu.addElement("Set the Non-adaptive-state SystemRole associted with this RoleAccessor");
      m_menu.addElement("Set the Adaptive-state SystemRole associted with this RoleAccessor");
      m_menu.addElement("Get the accessor object associted with this RoleAccessor");
      m_menu.addElement("Get All Roles associted with this RoleAccessor");
   }

   RoleAccessorMenu (InputOutput io, RoleAccessor roleAcc) {
      // When there is no session, only the warning is printed, and m_io and m_roleAccessor keep
      // their default null.
      m_session = getSession();
      if (m_session == null) {
         System.out.println("You Must Connect to the Server Before Working with RoleAccessors");
      } else {
         m_io = io;
         m_roleAccessor = roleAcc;
      }
   }

	 public void control()
	 {
      // Starts at a non-zero value so that the outer while loop is entered on the first pass.
      int choice = -100;
      String line = null;

      while ( choice != 0) {
      // The try sits inside the outer loop. An exception thrown by any handler is printed, and
      // then the menu is shown again because choice is still non-zero. Only choice 0 leaves
      // control.
      try {
         do {
            choice = m_io.getMenuChoice(m_menu_heading, m_menu);
         	 switch (choice) {
          	 case 0:
          	    return;
          	 case 1:
          	    doAddRole();
          	    break;
          	 case 2:
          	    doRemoveRole();
          	    break;
               case 3:
             	  doGetNonAdaptiveRole();
             	  break;
              case 4:
                doGetAdaptiveRole();
                break;
              case 5:
                doSetNonAdaptiveRole();
                break;
              case 6:
                doSetAdaptiveRole();
                break;
          	   case 7:
             	  doGetAccessor();
             	  break;
               case 8:
             	  doGetRoles();
             	  break;
         	 }
         } while (choice != 0);
      } catch (Exception e) {e.printStackTrace();}
   	}
	 }

 void doAddRole() throws ReportMartException {
     QueryVector roles = getSession().getAuthorization().getSystemRoles();
     showObjects(roles);
     int num = m_io.getInt("Select the Role to be Added: ");
     if (num == 0) return;
     // The printed list is numbered from 1, so entering 3 picks elementAt(2).
     Role role = (Role)roles.elementAt(num-1);
     m_roleAccessor.addSystemRole(role);
 }
 void doRemoveRole() throws ReportMartException {
   // Removal offers only the roles already held by this accessor, while adding offers every system
   // role known to the session's authorization.
   QueryVector roles = m_roleAccessor.getRoles();
   showObjects(roles);
   int num = m_io.getInt("Select the Role to be Removed: ");
   if (num == 0) return;
   Role role = (Role)roles.elementAt(num-1);
   m_roleAccessor.removeSystemRole(role);
}
 void doGetNonAdaptiveRole() throws ReportMartException {
     Role role = m_roleAccessor.getSystemRole();
     // When the accessor has no non-adaptive role, nothing is printed.
     if (role != null) System.out.println("System Role is : " + role.getName());
  }
 void doGetAdaptiveRole() throws ReportMartException {
     Role role = m_roleAccessor.getAdaptiveStateRole();
     if (role != null) System.out.println("System Role is : " + role.getName());
  }
 void doSetNonAdaptiveRole() throws ReportMartException {
     // Candidates are the same system-role list that doAddRole uses, and the chosen role replaces
     // the accessor's non-adaptive role through setSystemRole.
     QueryVector roles = getSession().getAuthorization().getSystemRoles();
     showObjects(roles);
     int num = m_io.getInt("Select the Role to be Removed: ");
     if (num == 0) return;
     Role role = (Role)roles.elementAt(num-1);
     m_roleAccessor.setSystemRole(role);
  }
 void doSetAdaptiveRole() throws ReportMartException {
    // Adaptive-state candidates come from getRoles(100), not from the system-role list used by
    // doSetNonAdaptiveRole.
    QueryVector roles = getSession().getAuthorization().getRoles(100);
     showObjects(roles);
     int num = m_io.getInt("Select the Role to be Removed: ");
     if (num == 0) return;
     Role role = (Role)roles.elementAt(num-1);
     m_roleAccessor.setAdaptiveStateRole(role);
  }

  void doGetRoles() throws ReportMartException {
     // Shows the accessor's current roles in the same listing format used for selection in
     // doRemoveRole.
     showObjects(m_roleAccessor.getRoles());
  }
  void doGetAccessor() throws ReportMartException {
     System.out.println("Accessor is:  " + m_roleAccessor.getName());
  }


}
