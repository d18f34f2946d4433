/*
 * Presents a text menu for viewing and editing the InstancePermission of a given object. The
 * constructor fetches the permission, going through the session when the object is a BQYJobCycle.
 * control then reads menu choices from InputOutput and dispatches each to a do method; choice 0
 * calls update on the permission and returns. currentAccessor is shared state:
 * doCreateRoleAccessor sets it, and doAddRoleAccessor and doRoleAccessorMenu read it, so an
 * accessor must be created first. List selections are 1-based, so entry n maps to element n-1, and
 * 0 cancels.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYJobCycle;
import com.garsaza.rm.GroupImpl;
import com.garsaza.rm.InstancePermission;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RMBase;
import com.garsaza.rm.RMResource;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Role;
import com.garsaza.rm.RoleAccessor;
import com.garsaza.rm.RoleImpl;
import com.garsaza.rm.Session;
import com.garsaza.rm.UserImpl;

import java.util.Vector;

public class InstancePermissionMenu extends MainMenu implements NoShip {

  private InputOutput m_io;

  /**
   * The index of each entry must match its case in control. getMenuChoice records the entry text
   * to a buildscript and matches that literal text when replaying, so changing an entry's wording
   * breaks existing runscripts.
   */
  private static Vector m_menu = new Vector();

  static {

    m_menu.addElement("Exit");
    m_menu.addElement("List all RoleAccessors associated with "
        + " this object");
    m_menu.addElement("List all SystemRoles associated with "
        + " this object");
    m_menu.addElement("List all Adaptive State Roles associated with "
        + " this object");
    m_menu.addElement("Add a RoleAccessor to "
        + " this InstancePermission object ");
    m_menu.addElement("Remove a RoleAccessor from "
        + " this InstancePermission object");
    m_menu.addElement("Check for a Given system role");
    m_menu.addElement("Create a RoleAccessor");
    m_menu.addElement("RoleAccessor Menu");

  }

  private static String m_menu_heading = "\n\nInstancePermission " + " Menu";

  protected Session m_session = null;

  private InstancePermission m_perm;

  /**
   * Without a session, m_io stays null and m_perm is never fetched, so control returns at once.
   */
  InstancePermissionMenu(InputOutput io, RMBase obj)
      throws ReportMartException {
    m_session = getSession();
    if (m_session == null) {
      System.out
          .println("You Must Connect to the Server Before Working with InstancePermissions");
    } else {
      m_io = io;
      if (obj instanceof BQYJobCycle) {
        m_perm = ((BQYJobCycle) obj).getInstancePermission(m_session);
      } else {
        m_perm = obj.getInstancePermission();
      }
    }
  }

  /**
   * Null until doCreateRoleAccessor succeeds. While it is null, doAddRoleAccessor and the
   * use-current branch of doRoleAccessorMenu throw.
   */
  private RoleAccessor currentAccessor;

  public void control() {
    if (m_io == null) {
      return;
    }
    int choice = -100;
    // An exception from an action is printed and the menu is shown again, because choice keeps its
    // nonzero value. If update throws under case 0, choice is already 0, so the loop still ends.
    while (choice != 0) {
      try {
        // At end of runscript input getMenuChoice returns 0, so a replayed run always leaves
        // through case 0 and saves.
        choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        switch (choice) {
        case 1:
          doListRoleAccessors();
          break;
        case 2:
          doListSystemRoles();
          break;
        case 3:
          doAdaptiveStateRoles();
          break;
        case 4:
          doAddRoleAccessor();
          break;
        case 5:
          doRemoveRoleAccessor();
          break;
        case 6:
          doCheckSystemRole();
          break;
        case 7:
          doCreateRoleAccessor();
          break;
        case 8:
          doRoleAccessorMenu();
          break;
        case 0:
          // The adds and removes made in this menu are written back here, when the user leaves.
          m_perm.update();
          return;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  void doListRoleAccessors() throws ReportMartException {
    showObjects(m_perm.getRoleAccessorList());
  }

  void doAddRoleAccessor() throws ReportMartException {
    if (currentAccessor == null) {
      throw new ReportMartException("Must create a RoleAccessor object");
    }
    m_perm.addRoleAccessor(currentAccessor);
    System.out.println("\n\n ADDED: " + currentAccessor.getName());
  }

  void doRemoveRoleAccessor() throws ReportMartException {
    QueryVector vec = m_perm.getRoleAccessorList();
    showObjects(vec);
    // A reply of 2, for example, removes element 1. A negative or too-large reply makes elementAt
    // throw, and control catches it.
    int sel = m_io.getInt("Enter the Accessor you want to remove from "
        + " this InstancePermission: ");
    if (sel == 0)
      return;
    RoleAccessor ra = (RoleAccessor) vec.elementAt(sel - 1);
    m_perm.removeRoleAccessor(ra);
  }

  void doListSystemRoles() throws ReportMartException {
    showObjects(m_perm.getSystemRoleList());
  }

  void doCheckSystemRole() throws ReportMartException {
    QueryVector vec = getSession().getAuthorization().getSystemRoles();
    showObjects(vec);
    int sel = m_io.getInt("Select the Role you want to Check: ");
    if (sel == 0)
      return;
    Role role = (Role) vec.elementAt(sel - 1);
    boolean retVal = m_perm.checkSystemRole(role);
    System.out.println("The RoleAccessor has access to the role "
        + role.getName() + ": " + retVal);
  }

  void doAdaptiveStateRoles() throws ReportMartException {
    showObjects(m_perm.getAdaptiveStateRoleList());
  }

  void doCreateRoleAccessor() throws ReportMartException {
    int sel;
    QueryVector vec = null;
    RMResource obj = null;
    System.out.println("0) None");
    System.out.println("1) User");
    System.out.println("2) Group");
    System.out.println("3) Role");
    // The default of 0 means an empty reply cancels the same way as typing 0.
    sel = m_io
        .getInt(
            "\n\n Enter your choice out of which you would like to create the RoleAccessor",
            0);
    if (sel == 0)
      return;
    // A reply other than 1, 2 or 3 leaves vec null, so the method returns without creating
    // anything.
    switch (sel) {
    case 1:
      vec = m_session.getRepository().getQuery().getUsers();
      break;
    case 2:
      vec = m_session.getRepository().getQuery().getGroups();
      break;
    case 3:
      vec = m_session.getAuthorization().getBusinessRoles();
      break;
    }
    if (vec == null)
      return;
    showObjects(vec);
    int index = m_io.getInt("\n\nEnter your selection: ");
    if (index == 0)
      return;
    // The same sel picks the cast, so the chosen element must belong to the list fetched above for
    // that type.
    switch (sel) {
    case 1:
      obj = (UserImpl) vec.elementAt(index - 1);
      break;
    case 2:
      obj = (GroupImpl) vec.elementAt(index - 1);
      break;
    case 3:
      obj = (RoleImpl) vec.elementAt(index - 1);
      break;
    }
    currentAccessor = m_session.getAuthorization().createRoleAccessor(obj);
    System.out.println("RoleAccessor Created: "
        + currentAccessor.getAccessor().getName());
  }

  void doRoleAccessorMenu() throws ReportMartException {
    RoleAccessor ra = null;
    // getBoolean maps 1 to true (choose from the list), 0 to false (use currentAccessor), and an
    // empty line to the default true.
    boolean flag = m_io
        .getBoolean("Enter 0 to use current role accessor, 1 to choose from list",
            true);
    int sel;
    if (flag) {
      QueryVector vec = m_perm.getRoleAccessorList();
      if (vec.size() == 0)
        throw new ReportMartException(
            "No RoleAccessor is associated with this object");
      showObjects(vec);
      sel = m_io.getInt("\n\nEnter your selection: ");
      if (sel == 0)
        return;
      ra = (RoleAccessor) vec.elementAt(sel - 1);
    } else {
      if (currentAccessor == null)
        throw new ReportMartException("Must create a RoleAccessor");
      ra = currentAccessor;
    }
    // The nested menu runs until its own exit, then control comes back to this menu's loop.
    new RoleAccessorMenu(m_io, ra).control();
  }

}
