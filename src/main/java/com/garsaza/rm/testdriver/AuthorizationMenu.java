/*
 * Console menu for role-based authorization: creating, listing, fetching, activating and deleting
 * roles, creating role accessors, and opening sub-menus for a role, an accessor, instance
 * permissions, output masks and user publishing masks. The constructor takes the session and its
 * Authorization object, and control runs only when the session existed, sending each menu number
 * to a do-method. Most actions share one pattern: fetch a QueryVector, print it with showObjects,
 * read a number, treat 0 as cancel and take the element at that number minus one.
 * doCreateRoleAccessor stores its result in currentAccessor, which doRoleAccessorMenu needs, so
 * choice 7 has to come before choice 8.
 */
package com.garsaza.rm.testdriver;

import com.brio.one.common.Uuid;
import com.garsaza.rm.Authorization;
import com.garsaza.rm.BQYJobCycle;
import com.garsaza.rm.BQYJobCycleList;
import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.Group;
import com.garsaza.rm.InstancePermission;
import com.garsaza.rm.QueryImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RMBase;
import com.garsaza.rm.RMResource;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Role;
import com.garsaza.rm.RoleAccessor;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;
import com.garsaza.transformer.ContainerType;

import java.util.Vector;

public class AuthorizationMenu extends MainMenu implements NoShip
{
    private InputOutput m_io;
    private Authorization m_auth;

    private InstancePermission currentPerm;
    /**
     * Set only by doCreateRoleAccessor and kept across loop passes; doRoleAccessorMenu throws
     * while it is still null.
     */
    private RoleAccessor       currentAccessor;

    static int BASE_OBJECT  = 0;
    static int USER         = 1;
    static int GROUP        = 2;
    static int ROLE         = 3;

    private static String m_menu_heading       = "\n\nAuthorization System Menu";
    private static Vector m_menu = new Vector();
    private static Vector m_type_menu = new Vector();

    protected Session m_session = null;

    static
    {
        m_menu.addElement("Exit");
        m_menu.addElement("Create a new Role");
        m_menu.addElement("List All System Roles"); 
        m_menu.addElement("List All Business Roles");
        m_menu.addElement("Get a Role by UUID");
        m_menu.addElement("Get a Role by Name");
        m_menu.addElement("Role Menu");
        m_menu.addElement("Create a RoleAccessor");
        m_menu.addElement("RoleAccessor Menu");
        m_menu.addElement("Get InstancePermission");
        m_menu.addElement("Get OutputMask");
        m_menu.addElement("User's Publishing Mask Menu");
        m_menu.addElement("Activate a Role");
        m_menu.addElement("Delete a Business (user created) Role");
    }

    static
    {
        m_type_menu.addElement("User");
        m_type_menu.addElement("Group");
        m_type_menu.addElement("SQRJob");
        m_type_menu.addElement("BQYJob");
        m_type_menu.addElement("Category");
        m_type_menu.addElement("BQYJobCycle");
        m_type_menu.addElement("Recurring Time Event");
        m_type_menu.addElement("Externally Triggered Time Event");
        m_type_menu.addElement("Tasks");
        m_type_menu.addElement("DataObjects");
        m_type_menu.addElement("Custom Calendar");
        m_type_menu.addElement("Physical Resources ");
        m_type_menu.addElement("None");
    }

    AuthorizationMenu(InputOutput io)
    {
        m_session = getSession();
        if (m_session == null)
        {
            System.out.println(
                "You Must Connect to the Server Before Working with Authorizations");
        }
        else
        {
            // m_io is stored before getAuthorization is tried, so if that call throws, control
            // still runs with m_auth null and role actions end in control's catch.
            m_io = io;
            try
            {
                m_auth = m_session.getAuthorization();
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
        User curr = null;

        // m_io is null only when there was no session at construction.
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
                    case 1:
                        doCreateRole();
                        break;
                    case 2:
                        doListSystemRoles();
                        break;
                    case 3:
                        doListBusinessRoles();
                        break;
                    case 4:
                        doGetRoleByUuid();
                        break;
                    case 5:
                        doGetRoleByName();
                        break;
                    case 6:
                        doRoleMenu();
                        break;
                    case 7:
                        doCreateRoleAccessor();
                        break;
                    case 8:
						doRoleAccessorMenu();
                        break;
                    case 9:
						doInstancePermission();
                        break;
                    case 10:
						doOutputMask();
						break;
                    case 11:
						doPublishMask();
						break;
                    case 12:
						doActivateRole();
						break;
                    case 13:
						doDeleteRole();
						break;
                    default:
                        break;    
                }
            }
            catch (Exception e)
            {
                // Exceptions from any action, including the ReportMartException from
                // doRoleAccessorMenu and selections outside a list, are printed and the menu
                // repeats.
                e.printStackTrace();
            }
        }
    }

    void doCreateRole() throws ReportMartException 
    {
        String name = m_io.getString("Enter the name of the Role");
        if(name == null)
            return;
        Role role = m_auth.createRole(name);
        System.out.println("Role Created: " + role.getName());
    }

    void doListSystemRoles() throws ReportMartException
    {
        QueryVector roles = m_auth.getSystemRoles();
        showObjects(roles);
    }

    void doListBusinessRoles() throws ReportMartException 
    {
        QueryVector roles = m_auth.getBusinessRoles();
        showObjects(roles);
    }

    void doGetRoleByUuid() throws ReportMartException
    {
        String uuid =  m_io.getString("Enter the UUID of the Role");
        if(uuid == null)
            return;
        // The typed text is wrapped in a Uuid before the lookup.
        Role role = m_auth.getRoleByUuid(new Uuid(uuid));
        System.out.println("Role Retrieved: " + role.toString());
    }

    void doGetRoleByName() throws ReportMartException
    {
        String name =  m_io.getString("Enter the Name of the Role");
        if(name == null)
            return;
        Role role = m_auth.getRoleByName(name);
        System.out.println("Role Retrieved: " + role.getName());
    }

    /**
     * Choices 1 to 3 pick from a list of objects; choice 4 goes through the two-step prompt of
     * getBqyJobCycle instead.
     */
    void doInstancePermission()
      throws ReportMartException
    {
        QueryVector objs   = null;
        Category  cat      = null;
        RMBase obj         = null;

        System.out.println("\n\n0) None");
        System.out.println("1) User");
        System.out.println("2) Group");
        System.out.println("3) Portal Object");
        System.out.println("4) BQYJobCycle Object");

        int bas = m_io.getInt("\n\nSelect the type of the object");
        switch (bas)
        {
            case 0:
                return;
            case 1:
                objs = m_session.getRepository().getQuery().getUsers();
                break;
            case 2:
                 objs = m_session.getRepository().getQuery().getGroups();
                break;
            case 3:
                objs = listAll();
                break;
            case 4:
                obj = getBqyJobCycle();
                break;
        }
        // For choices 1 to 3 the user then picks one object by its 1-based number, with 0
        // cancelling before any sub-menu opens.
        if (bas != 4)
        {
            showObjects(objs);
            int i1 = m_io.getInt("Select the Object for which Permission is Retrieved");
            if (i1 == 0)
                return;
            obj = (RMBase) objs.elementAt(i1 - 1);
        }
        // For choice 4, obj is null if the user cancelled inside getBqyJobCycle, and it is passed
        // to the sub-menu as it is.
        InstancePermissionMenu ipm = new InstancePermissionMenu(m_io, obj);
        ipm.control(); 
	}

    /**
     * Offers only SQR jobs and BQY job cycles; each helper returns null on a 0 pick, and that null
     * reaches OutputMaskMenu unchanged, as does the initial null for any other number.
     */
    void doOutputMask()
      throws ReportMartException
    {
        Category cat = null;
        QueryVector objs = null;
        RMBase obj = null;

        System.out.println("\n\n0) None");
        System.out.println("1) SQRJob Object");
        System.out.println("2) BQYJobCycle Object");

        int bas = m_io.getInt("\n\nSelect the type of the object");
        switch (bas)
        {
            case 0:
                return;
            case 1:
                obj = getSQRJob();
                break;
            case 2:
                obj = getBqyJobCycle();
                break;
        }
        OutputMaskMenu op = new OutputMaskMenu(m_io, obj);
        op.control(); 
	}

    void doPublishMask()
      throws ReportMartException
    {
        QueryVector objs = null;
        RMBase obj       = null;
		User		user;


        // Defaults to picking from the full user list; answering no uses the user of the current
        // session.
        if (m_io.getBoolean("Whether choose from list or Current User, Default is List", true))
        {
            objs = m_session.getRepository().getQuery().getUsers();
            showObjects(objs);
			int i1 = m_io.getInt("\n Enter your choice\n", 0);
			if (i1 == 0)
				return;
			user = (User)objs.elementAt(i1 - 1);
       }

        else
			user=getSession().getUser();
        UserPublishMaskMenu ump = new UserPublishMaskMenu(m_io, user);
        ump.control(); 
	}

    void doRoleMenu() throws ReportMartException 
    {
        QueryVector roles = null;

        // Only 0 selects system roles; any other number, including the default 1, selects business
        // roles.
        int i = m_io.getInt("Enter 1 for Business Roles and 0 for System Roles", 1);
        if(i == 0)
            roles = m_auth.getSystemRoles();
        else
            roles = m_auth.getBusinessRoles();

        showObjects(roles);
        // The number is 1-based against the list just shown, so input 3 opens RoleMenu on element
        // 2.
        i = m_io.getInt("Enter your selection: ");
        if(i == 0)
            return;
        
        RoleMenu rm = new RoleMenu(m_io, (Role) roles.elementAt(i - 1));
        rm.control();
    }

    void doCreateRoleAccessor() throws ReportMartException
    {
        QueryVector accessors = null;
        Category    cat       = null;
        RMResource accessor   = null;

        System.out.println("0) None");
        System.out.println("1) User");
        System.out.println("2) Group");
        System.out.println("3) Role");

        int i = m_io.getInt("\n\n Enter your choice out of which you would like to create the RoleAccessor", 0);
        if (i == 0)
            return;

        // The same choice i drives both switches, first which list to fetch and then which type to
        // cast the picked element to; a number outside 1 to 3 leaves accessors null and ends the
        // method at the check below.
        switch (i)
        {
            case 1:
                accessors = m_session.getRepository().getQuery().getUsers();
                break;
            case 2:
                accessors = m_session.getRepository().getQuery().getGroups();
                break;
            case 3:
                accessors = m_auth.getBusinessRoles();
                break;
        }

        if (accessors == null)
            return;

        showObjects(accessors);
        int i1 = m_io.getInt("\n\nEnter your selection: ");
        if (i1 == 0)
            return;

        switch (i)
        {
            case 1:
                accessor = (User) accessors.elementAt(i1 - 1);
                break;
            case 2:
                accessor = (Group) accessors.elementAt(i1 - 1);
                break;
            case 3:
                accessor = (Role) accessors.elementAt(i1 - 1);
                break;
        }

        // Replaces any earlier accessor, so RoleAccessorMenu works on the one created last.
        currentAccessor = m_auth.createRoleAccessor(accessor);
        System.out.println("RoleAccessor Created: " +
            currentAccessor.getAccessor().getName());
    }

    void doRoleAccessorMenu() throws ReportMartException 
    {
        if (currentAccessor == null)
            throw new ReportMartException("Must create a RoleAccessor");
        RoleAccessorMenu ram = new RoleAccessorMenu(m_io, currentAccessor);
        ram.control();
    }

    /**
     * Searches from the root category "/" for objects of the SQR program container type, then
     * fetches the job again by the chosen object's path, held in the variable named uuid, and
     * casts it to SQRJob; a 0 pick returns null.
     */
    private SQRJob getSQRJob()
      throws ReportMartException
    {
        SQRJob sqrjob = null;
		
		QueryImpl 	qrt= (QueryImpl)getRepository().getQuery();
		Category rootq = getRepository().getCategory("/");
			
		QueryVector qvec = qrt.search(rootq, null, ContainerType.getSQRProgramType(), true);
		showObjects(qvec);

		int ed = m_io.getInt("\n\nSelect the SQRJob: ");
        if (ed == 0)
            return null;

        Object obj = qvec.elementAt(ed - 1);
        String uuid    = ((BaseObject) obj).getPath();
		sqrjob=(SQRJob)getRepository().getJob(uuid);

	    return sqrjob;
    }

    /**
     * Two-step pick: first a BQY job from listAllBQYJobs, then one of its cycles from getCycles,
     * each shown 1-based with 0 meaning none. A 0 at either step returns null; picking job 2 and
     * then cycle 1 returns element 0 of the second job's cycle list.
     */
    private BQYJobCycle getBqyJobCycle()
      throws ReportMartException
    {
        BQYJobCycle bqy      = null;
        BQYJobCycleList lstBQY = null;
        QueryVector objs     = null;

        objs = getRepository().getQuery().listAllBQYJobs();
        showObjects(objs);
        int ed = m_io.getInt("\n\nSelect the BQYJob: ");
        if (ed == 0)
            return bqy;

        Object obj = objs.elementAt(ed - 1);
        String uuid    = ((BaseObject) obj).getPath();
        // The job is fetched again by path so that its cycle list can be read.
        lstBQY = getRepository().getBQYJob(uuid).getCycles();
        System.out.println("0.\t None");
        for (int i = 0; i < lstBQY.size(); i++)
        {
            BQYJobCycle cur = (BQYJobCycle) lstBQY.elementAt(i);
            System.out.println((i + 1) + ".\t" + cur.getName());
        }

        int j = m_io.getInt("\n\nSelect the BQYJobCycle: ");
        if (j == 0)
            return bqy;
        bqy = (BQYJobCycle) lstBQY.elementAt(j - 1);
        return bqy;
    }
    
    /**
     * Offers only roles from listInactiveRoles; the chosen role is marked active and then written
     * back with update.
     */
    void doActivateRole() 
      throws ReportMartException
    {
        QueryVector roles    = getAuthorization().listInactiveRoles();
        showObjects(roles);
        int i = m_io.getInt("\n\nSelect the Role you would like to activate: ");
        if (i == 0)
            return;
        Role role = (Role)roles.elementAt(i - 1);
        role.setActive(true);
        role.update();

    }
    
    /**
     * Offers only business roles and deletes the chosen one right away, with no confirmation
     * prompt.
     */
    void doDeleteRole() 
      throws ReportMartException
    {
        QueryVector roles    = getAuthorization().getBusinessRoles();
        showObjects(roles);
        int i = m_io.getInt("\n\nSelect the Role you would like to activate: ");
        if (i == 0)
            return;
        Role role = (Role)roles.elementAt(i - 1);
        role.delete();

    }

}
