/*
 * Works with the OutputMask of a BQYJobCycle or SQRJob through a console menu. The constructor
 * fetches the mask, and control dispatches numbered choices to do* methods that share two pieces
 * of state: resMask, the RMResourceMask currently selected, and currentAccessor, the RoleAccessor
 * last created. Choices 1, 2 or 3 must set resMask before choices 5 to 9 use it, and choice 5 must
 * run before choice 7, or before choice 9 when the user picks the current accessor. Leaving with
 * choice 0 calls update on the mask, so changes are saved on exit.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYJobCycle;
import com.garsaza.rm.Group;
import com.garsaza.rm.OutputMask;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RMBase;
import com.garsaza.rm.RMResource;
import com.garsaza.rm.RMResourceMask;
import com.garsaza.rm.RMResourceMaskImpl;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Role;
import com.garsaza.rm.RoleAccessor;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.util.Vector;

/**
*	This class allows you to work with the RMResourceMasks and RoleAccessors of the
*	OutputMask of a BQYJobCycle or SQRJob.  To keep this as simple as possible, no GUI like
*	indenting and proportionment is used
*
*/
public class OutputMaskMenu extends MainMenu implements NoShip {
	private InputOutput m_io;
	/**
	 * Entry positions are the choice numbers matched in control's switch, so both must change
	 * together.
	 */
	private static Vector m_menu = new Vector();


	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Create a RMResourceMask object that will be associted with this OutputMask");
		m_menu.addElement("List all RMResourceMask associated with  this OutputMask");
		m_menu.addElement("Retrieve a RMResourecMask given the permission type");
		m_menu.addElement("Remove a RMResourecMask given the permission type");
		m_menu.addElement("Create a RoleAccessor from CURRENT RMResourceMask object");
		m_menu.addElement("List all RoleAccessors associated with CURRENT RMResourceMask object");
		m_menu.addElement("Set RoleAccessors for the CURRENT RMResourceMask object");
		m_menu.addElement("Retrieve the permission type of the CURRENT RMResourceMask object");
		m_menu.addElement("Role Accessor Menu");

	}

	private static String m_menu_heading = "\n\nOutput Mask  Menu";
	protected Session m_session = null;
	private OutputMask m_mask;
	private RMResourceMask resMask;
	private RoleAccessor currentAccessor;
	
	OutputMaskMenu(InputOutput io,
								RMBase base )
								throws ReportMartException {
		// Without a session the constructor returns before m_io is set; control then sees m_io as
		// null and returns at once.
		m_session = getSession();
		if ( m_session ==null ) {
			System.out.println("You Must Connect to the Server Before Working with OutputMasks");
			return;
		}	
		m_io = io;
		
		// If base is neither a BQYJobCycle nor an SQRJob, m_mask stays null.
		if ( base instanceof BQYJobCycle )
			m_mask = ((BQYJobCycle)base).getOutputMask(m_session);
		else if ( base instanceof SQRJob )
			m_mask = ((SQRJob)base).getOutputMask(); 
	}

	public void control() {
		int choice = -100;
		if ( m_io == null )
			return;
		Role role = null;
		while(choice!=0) {	
		  try {
			choice = m_io.getMenuChoice(m_menu_heading,m_menu);
			switch (choice) {
			 // choice is already 0 when update runs, so even if update throws and the catch prints
			 // it, the while condition ends the loop.
			 case 0: m_mask.update(); //exit out of the menu loop
	  	   	break;
			 case 1: doCreateResourceMask(); break;
			 case 2: doListResourceMasks(); break;
			 case 3: doGetResourceMask(); break;
			 case 4: doRemoveResourceMask(); break;
			 case 5: doCreateRoleAccessor(); break;
			 case 6: doListRoleAccessors(); break;
			 case 7: doSetRoleAccessors(); break;
			 case 8: doPermissionType(); break;
			 case 9: doRoleAccessorMenu(); break;
			 default:
			}
		 } catch ( Exception e ) {
		   e.printStackTrace();;
		 }

		}	

	}

	void doCreateResourceMask() throws ReportMartException {
		// 1 and 2 are the permission types the prompt names; 2 is taken when the user gives no
		// other value.
		int i = m_io.getInt("Enter the Permission type (1 for JOB, 2 for BQY)",2);
		resMask = m_mask.createRMResourceMask(i);
		// print is called on RMResourceMaskImpl, so the cast must succeed for the new mask to be
		// shown.
		System.out.println( ((RMResourceMaskImpl)resMask).print() );
	}

	void doListResourceMasks() throws ReportMartException {
		QueryVector v = m_mask.listResourceMasks();
		System.out.println("Number of RMResourceMask objects:  " + v.size());
		// Only fills an empty selection, using the first mask, so listing never replaces a mask
		// already chosen.
		if ( v.size()>0 && resMask==null ) {
			resMask = (RMResourceMask)v.elementAt(0);
		}
	}

	void doGetResourceMask() throws ReportMartException {
		int i = m_io.getInt("Enter the Permission type (1 for JOB, 2 for BQY)",2);
		resMask = m_mask.getResourceMask(i);
	}

	void doRemoveResourceMask() throws ReportMartException {
		QueryVector v = m_mask.listResourceMasks();
		System.out.println("Number of RMResourceMask objects:  " + v.size() );
		// Only the count is printed; the user picks by 1-based position, 0 cancels, and pick 2
		// removes element 1 of the list.
		int pick = m_io.getInt("Enter the ResourceMask you want to remove from this OutputMask: ");
		if ( pick == 0 )
			return;
		RMResourceMask res = (RMResourceMask)v.elementAt(pick-1);
		m_mask.removeResourceMask(res);
	}

	void doListRoleAccessors() throws ReportMartException {
		
		showObjects( resMask.listRoleAccessors() );
	}
		
	void doSetRoleAccessors() throws ReportMartException {
		// Replaces the mask's accessors with a one-element array holding currentAccessor, which is
		// null if choice 5 has not run.
		RoleAccessor[] r = { currentAccessor };
		resMask.setRoleAccessors( r );
	}
	void doPermissionType() throws ReportMartException {
		System.out.println("Permission Type:  " + resMask.getPermissionType());
	}

	void doCreateRoleAccessor() throws ReportMartException {
		int choice = 0;
		QueryVector v= null;
		RMResource resource = null;

		System.out.println("0) None");
		System.out.println("1) User");
		System.out.println("2) Group");
		System.out.println("3) Role");
		choice = m_io.getInt("\n\n Enter your choice out of which you would like to create the RoleAccessor",0);
		if ( choice == 0 )
			return;
		switch (choice) {
		 case 1: 
			v = m_session.getRepository().getQuery().getUsers();
		break;
		 case 2: 
			v = m_session.getRepository().getQuery().getGroups();
		break;
		 case 3: 
			v = m_session.getAuthorization().getBusinessRoles();
		break;
		 default:
		}
		// A choice outside 1 to 3 leaves v null and ends here.
		if ( v==null )
			return;
		showObjects(v);
		// 0 cancels; pick N maps to elementAt(N-1).
		int pick = m_io.getInt("\n\nEnter your selection: ");
		if ( pick==0 )
		 return; 
		switch ( choice ) {
			// Each cast matches the list fetched for the same choice, so choice 1 expects User
			// elements, 2 Group and 3 Role.
			case 1 : resource = (User)v.elementAt(pick-1);
			break;
			case 2 : resource = (Group)v.elementAt(pick-1);
			break;
			case 3 : resource = (Role)v.elementAt(pick-1);
			break;
			default:
		}
		currentAccessor = resMask.createRoleAccessor( resource );
		System.out.println( "RoleAccessor Created: " + currentAccessor.getAccessor().getName() );
	}
 
	void doRoleAccessorMenu() throws ReportMartException {
		int choice = 0;
		QueryVector v= null;
		RoleAccessor accessor = null;

		// A true answer takes the list branch; false uses currentAccessor.
		if ( m_io.getBoolean("Enter 0 to use current role accessor, 1 to choose from list",true) ) {
			v = resMask.listRoleAccessors();
			// Throwing sends the message to control's catch, which prints it and keeps the menu
			// running.
			if ( v.size()==0 )
				throw new ReportMartException("No RoleAccessor is associated with this object");
			showObjects(v);
			choice = m_io.getInt("\n\nEnter your selection: ");
			if ( choice==0 )
			 return; 
			accessor = (RoleAccessor)v.elementAt(choice-1);
		} else {
			if ( currentAccessor==null )
				throw new ReportMartException("Must create a RoleAccessor");
			accessor = currentAccessor;
		}
		// The nested menu runs its own loop and returns here when the user leaves it.
		RoleAccessorMenu menu = new RoleAccessorMenu( m_io, accessor );	
		menu.control();
	}
}
