/*
 * Console menu for one user's publishing mask. Choices 1 to 4 create, list, get or remove
 * RMResourceMasks by permission type, and 1 to 3 set m_resMask, the current mask. Choices 5 to 9
 * work on that current mask and on m_currentAccessor, the RoleAccessor made by choice 5. Because
 * state passes between choices only through these two fields, a mask must be made current before
 * choices 5 to 9, and choice 5 must come before choice 7. Exit writes the mask back, and an
 * exception from any step is printed before the menu is shown again.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.Group;
import com.garsaza.rm.PublishMask;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RMResource;
import com.garsaza.rm.RMResourceMask;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Role;
import com.garsaza.rm.RoleAccessor;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.util.Vector;

/**
 * Works with the RMResourceMasks and RoleAccessors of a user's publishing mask, with the same
 * choices as OutputMaskMenu. Leaving the menu writes the mask back with update().
 */
public class UserPublishMaskMenu extends MainMenu implements NoShip
{
    /**
     * Stays null when there is no session, and control() then returns at once.
     */
    private InputOutput m_io;
    private static Vector m_menu = new Vector();
    private static String m_menu_heading = "\n\nUser Publishing Mask Menu";

    /**
     * Each entry's position is the number control() switches on, with "Exit" kept at 0.
     */
    static
    {
        m_menu.addElement("Exit");
        m_menu.addElement("Create a RMResourceMask object that will be associated with this Publishing Mask");
        m_menu.addElement("List all RMResourceMask associated with this Publishing Mask");
        m_menu.addElement("Retrieve a RMResourceMask given the permission type");
        m_menu.addElement("Remove a RMResourceMask given the permission type");
        m_menu.addElement("Create a RoleAccessor from CURRENT RMResourceMask object");
        m_menu.addElement("List all RoleAccessors associated with CURRENT RMResourceMask object");
        m_menu.addElement("Set RoleAccessors for the CURRENT RMResourceMask object");
        m_menu.addElement("Retrieve the permission type of the CURRENT RMResourceMask object");
        m_menu.addElement("Role Accessor Menu");
    }

    /**
     * Used by doCreateRoleAccessor to list users, groups and business roles.
     */
    protected Session m_session = null;
    /**
     * Null when getPublishingMask returned null; control() then prints a message and returns.
     */
    private PublishMask m_mask;
    /**
     * Set by choice 1 or 3, by choice 2 only when unset, and cleared by choice 4 when its
     * permission type is removed.
     */
    private RMResourceMask m_resMask;
    /**
     * Kept across choices and not cleared when m_resMask changes, so it can come from a mask that
     * is no longer current.
     */
    private RoleAccessor m_currentAccessor;

    /**
     * Needs a connected session. Without one it returns before m_io and m_mask are set.
     */
    UserPublishMaskMenu(InputOutput io, User user) throws ReportMartException
    {
        m_session = getSession();
        if (m_session == null)
        {
            System.out.println("You Must Connect to the Server Before Working with Publishing Masks");
            return;
        }
        m_io = io;
        // Read once here, so every choice and the final update() work on this same PublishMask
        // reference.
        m_mask = user.getPublishingMask();
    }

    public void control()
    {
        // Any non-zero start value makes the loop run at least once.
        int choice = -100;
        if (m_io == null)
            return;
        // A user without a role mask has no publishing mask.
        if (m_mask == null)
        {
            System.out.println("This User has no Publishing Mask");
            return;
        }
        while (choice != 0)
        {
            try
            {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice)
                {
                    // choice is already 0 when update() runs, so the loop ends even if it throws.
                    case 0: m_mask.update(); break;
                    case 1: doCreateResourceMask(); break;
                    case 2: doListResourceMasks(); break;
                    case 3: doGetResourceMask(); break;
                    case 4: doRemoveResourceMask(); break;
                    case 5: doCreateRoleAccessor(); break;
                    case 6: showObjects(currentMask().listRoleAccessors()); break;
                    case 7: doSetRoleAccessors(); break;
                    case 8: System.out.println("Permission Type:  " + currentMask().getPermissionType()); break;
                    case 9: doRoleAccessorMenu(); break;
                    // Any other number does nothing and the menu is shown again.
                    default:
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The mask set by choice 1, 2 or 3, which the CURRENT choices work on.
     */
    RMResourceMask currentMask() throws ReportMartException
    {
        // Choices 5 to 9 all go through this check, so they fail with a message until a mask has
        // been made current.
        if (m_resMask == null)
            throw new ReportMartException("Must create or retrieve a RMResourceMask");
        return m_resMask;
    }

    void doCreateResourceMask() throws ReportMartException
    {
        // The number goes to createRMResourceMask unchecked, and the new mask replaces any earlier
        // current mask.
        int i = m_io.getInt("Enter the Permission type (1 for JOB, 2 for BQY)", 2);
        m_resMask = m_mask.createRMResourceMask(i);
        System.out.println("RMResourceMask Created, Permission Type:  " + m_resMask.getPermissionType());
    }

    /**
     * Prints the permission type of each mask; the first one becomes current when none is.
     */
    void doListResourceMasks() throws ReportMartException
    {
        QueryVector v = m_mask.listResourceMasks();
        System.out.println("Number of RMResourceMask objects:  " + v.size());
        for (int i = 0; i < v.size(); i++)
            System.out.println((i + 1) + ") Permission Type:  " + ((RMResourceMask) v.elementAt(i)).getPermissionType());
        // With masks of types 1 and 2 and none current, the one listed first becomes current; an
        // existing current mask is never replaced here.
        if (v.size() > 0 && m_resMask == null)
            m_resMask = (RMResourceMask) v.elementAt(0);
    }

    /**
     * A permission type with no mask leaves the current mask as it was.
     */
    void doGetResourceMask() throws ReportMartException
    {
        int i = m_io.getInt("Enter the Permission type (1 for JOB, 2 for BQY)", 2);
        RMResourceMask res = m_mask.getResourceMask(i);
        // On null the method returns before assigning, so the earlier current mask stays in place.
        if (res == null)
        {
            System.out.println("No RMResourceMask for this permission type");
            return;
        }
        m_resMask = res;
        System.out.println("Permission Type:  " + m_resMask.getPermissionType());
    }

    /**
     * Removing the current mask's type also clears the current mask.
     */
    void doRemoveResourceMask() throws ReportMartException
    {
        int i = m_io.getInt("Enter the Permission type (1 for JOB, 2 for BQY)", 2);
        boolean removed = m_mask.removeResourceMask(i);
        System.out.println("RMResourceMask removed:  " + removed);
        // If the current mask has type 2, removing 2 clears it, while removing 1 leaves it
        // current.
        if (removed && m_resMask != null && m_resMask.getPermissionType() == i)
            m_resMask = null;
    }

    /**
     * Replaces the current mask's accessors with the accessor made by choice 5.
     */
    void doSetRoleAccessors() throws ReportMartException
    {
        if (m_currentAccessor == null)
            throw new ReportMartException("Must create a RoleAccessor");
        // A one-element array holding only the accessor from choice 5.
        RoleAccessor[] r = { m_currentAccessor };
        currentMask().setRoleAccessors(r);
    }

    void doCreateRoleAccessor() throws ReportMartException
    {
        QueryVector v = null;
        RMResource resource = null;
        // Checked before any prompt, so with no current mask the method fails before the category
        // list is printed.
        RMResourceMask mask = currentMask();

        System.out.println("0) None");
        System.out.println("1) User");
        System.out.println("2) Group");
        System.out.println("3) Role");
        // Any number other than 1, 2 or 3 leaves v null, and the method returns at the next check.
        int choice = m_io.getInt("\n\n Enter your choice out of which you would like to create the RoleAccessor", 0);
        switch (choice)
        {
            case 1: v = m_session.getRepository().getQuery().getUsers(); break;
            case 2: v = m_session.getRepository().getQuery().getGroups(); break;
            case 3: v = m_session.getAuthorization().getBusinessRoles(); break;
            default:
        }
        if (v == null)
            return;
        showObjects(v);
        // Selections are 1-based and 0 cancels, so entering 3 reads element 2 of v.
        int pick = m_io.getInt("\n\nEnter your selection: ", 0);
        if (pick == 0)
            return;
        switch (choice)
        {
            // The cast also checks that the picked element is of the category chosen above.
            case 1: resource = (User) v.elementAt(pick - 1); break;
            case 2: resource = (Group) v.elementAt(pick - 1); break;
            // Only choice 3 reaches this branch, because other choices left v null and returned
            // earlier.
            default: resource = (Role) v.elementAt(pick - 1);
        }
        // Replaces any earlier m_currentAccessor.
        m_currentAccessor = mask.createRoleAccessor(resource);
        System.out.println("RoleAccessor Created: " + m_currentAccessor.getAccessor().getName());
    }

    void doRoleAccessorMenu() throws ReportMartException
    {
        RoleAccessor accessor = null;

        // True, the default, lists the current mask's accessors, and false uses m_currentAccessor.
        if (m_io.getBoolean("Enter 0 to use current role accessor, 1 to choose from list", true))
        {
            QueryVector v = currentMask().listRoleAccessors();
            if (v.size() == 0)
                throw new ReportMartException("No RoleAccessor is associated with this object");
            showObjects(v);
            int choice = m_io.getInt("\n\nEnter your selection: ", 0);
            if (choice == 0)
                return;
            // The 1-based selection is turned into a 0-based index.
            accessor = (RoleAccessor) v.elementAt(choice - 1);
        }
        else
        {
            if (m_currentAccessor == null)
                throw new ReportMartException("Must create a RoleAccessor");
            accessor = m_currentAccessor;
        }
        // The accessor menu runs until it exits, and then control returns to this menu's loop.
        new RoleAccessorMenu(m_io, accessor).control();
    }
}
