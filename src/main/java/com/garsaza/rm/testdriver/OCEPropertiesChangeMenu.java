/*
 * Lets a console user view and edit the properties of the single OCEDocument held in m_oce.
 * control loops over numbered menu choices and sends each one to a do* method. Each editing method
 * prints the current value, asks whether to change it, calls the matching setter and sets
 * updateFlag. Nothing is written back until the user picks choice 1, which calls update only when
 * updateFlag is set. An exception from any choice is printed and the loop goes on until choice 0,
 * so pending changes are dropped if the user exits without choice 1.
 */
package com.garsaza.rm.testdriver;

import com.brio.one.common.Uuid;
import com.garsaza.rm.OCEDocument;
import com.garsaza.rm.OCEDocumentImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;

import java.util.Vector;

/**
*	This class allows you to view and change the properties of an OCEDocument.
*	To keep this as simple as possible, no GUI like indenting and proportionment is used
*
*/
public class OCEPropertiesChangeMenu extends MainMenu {
	private InputOutput m_io;
	/**
	 * Shared by all instances and filled once in the static block; the position of each entry is
	 * the number the switch in control matches, so entries and cases must stay in the same order
	 * (11 entries for cases 0 to 10).
	 */
	private static Vector m_menu = new Vector();

	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Execute Command: Updates in the Portal ");
		m_menu.addElement("Show the OCEDocument Object");
		m_menu.addElement("View Default DB User Name for the OCEDocument and Modify ");
		m_menu.addElement("View Default DB Password and Modify ");
		m_menu.addElement("View Whether to MetaOCE is Required and Modify ");
		m_menu.addElement("View MetaOCEDocument and Modify ");
		m_menu.addElement("View MetaOCEDocument User Name and Modify ");
		m_menu.addElement("View MetaOCEDocument Password and Modify ");
		m_menu.addElement("View Whether to Use this OCE for MetaOCE and Modify ");
		m_menu.addElement("View SSO is allowed and Modify ");

	}

	private static String m_menu_heading = "OCE  Proeperty Change Menu";

	OCEDocument m_oce = null;
	private QueryVector qVec;
	/**
	 * Set by each setter call made through this menu and cleared by choice 1; it only gates
	 * whether choice 1 calls update.
	 */
	boolean updateFlag=false;
	OCEPropertiesChangeMenu(InputOutput io, 
								OCEDocument oce )
								throws ReportMartException {
		m_io = io;
		m_oce = oce;
	}

	public void control() {
		// Any value other than 0 works here; it makes the loop body run at least once.
		int choice = -100;
		while(choice!=0) {	
		  try {
			choice = m_io.getMenuChoice(m_menu_heading,m_menu);
			switch (choice) {
			 case 0: //exit out of the menu loop
	  	   	break;
			 case 1: 
				// With no pending change the update call is skipped, but the flag is still cleared
				// below.
				if ( updateFlag  ) {
					m_oce.update();
				}	
				// Only reached when update returns normally; if update throws, control jumps to
				// the catch and updateFlag stays true, so choice 1 can be tried again.
				updateFlag=false;
			break;
			 case 2: doPrintOCEDocument(); break;
			 case 3: doDbUserName(); break;
			 case 4: doDbPassword(); break;
			 case 5: doIsMetaOCEReqd(); break;
			 case 6: doMetaOCEDoc(); break;
			 case 7: doMetaOCEDocUserName(); break;
			 case 8: doMetaOCEDocPassword(); break;
			 case 9: doIsUseThisForMetaOCE(); break;
			 case 10: doSSO(); break;
			 default:
			}
		 } catch ( Exception e ) {
		   // Printing and continuing keeps the menu open after a failed call; the loop ends only
		   // when getMenuChoice has returned 0.
		   e.printStackTrace();;
		 }

		}	
	}

	void doPrintOCEDocument() throws ReportMartException {
		m_oce.print();
	}
	void doDbUserName() throws ReportMartException {
    	String dbUser = m_oce.getDefaultDBUserName();
		// String concatenation turns a null user name into the text "null" instead of failing.
		printLine(0,"Default DB User Name: ",""+dbUser);	
	
		if ( m_io.getBoolean("Would you like to change the Default DB User Name ?",false) ) {
			String ts = m_io.getString("\nEnter New Default DB User Name for this OCEDocument : ");
			// A null answer leaves the property and updateFlag untouched.
			if ( ts != null ) {
				m_oce.setDefaultDBUserName(ts);
				updateFlag =true;
			}	
		}
	}
	void doDbPassword() throws ReportMartException {
    	String dbPassword = m_oce.getDefaultDBPassword();
		printLine(0,"Default DB Password: ",""+dbPassword);	
	
		if ( m_io.getBoolean("Would you like to change the Default DB Password ?",false) ) {
			String ts = m_io.getString("\nEnter New Default DB Password for this OCEDocument : ");
			if ( ts != null ) {
				m_oce.setDefaultDBPassword(ts);
				updateFlag =true;
			}	
		}
	}
	void doIsMetaOCEReqd() throws ReportMartException {
    	boolean b = m_oce.isMetaOCERequired();
		int s = 0;
		// Only prints the value; this choice offers no change.
		printLine(s++,"OCEDocument MetaOCE Required: ",""+b);	
	}
	void doMetaOCEDoc() throws ReportMartException {
    	Uuid u = m_oce.getMetaOCEDocument();
    	// The null check is needed because toString on a null Uuid would throw before anything is
    	// printed.
    	String ue = u==null?"null":u.toString();
		int s = 0;
		printLine(0,"OCEDocument DefaultCategory: ",""+ue);	
	
		if ( m_io.getBoolean("Would you like to change the MetaOCE document ?",false) ) {
			String ts = m_io.getString("\nEnter the UUID for the New MetaOCE document : ");
			if ( ts != null ) {
				// The typed text is handed to the Uuid constructor; any exception it raises
				// reaches the catch in control before the setter runs, so updateFlag stays as it
				// was.
				m_oce.setMetaOCEDocument( new Uuid(ts));
				updateFlag =true;
			}	
		}
	}
	void doMetaOCEDocUserName() throws ReportMartException {
    	String u = m_oce.getMetaOCEUserName();
		printLine(0,"DB user name for the meta oce document: ",""+u);	
	
		if ( m_io.getBoolean("Would you like to change DB user name for the meta oce document ?",false) ) {
			String ts = m_io.getString("\nEnter New DB user name for the meta oce document : ");
			if ( ts != null ) {
				m_oce.setMetaOCEUserName(ts);
				updateFlag =true;
			}	
		}
	}
	void doMetaOCEDocPassword() throws ReportMartException {
    	String u = m_oce.getMetaOCEPassword();
		printLine(0,"DB password for the meta oce document: ",""+u);	
	
		if ( m_io.getBoolean("Would you like to change the DB password for the meta oce document?",false) ) {
			String ts = m_io.getString("\nEnter New DB password for the meta oce document : ");
			if ( ts != null ) {
				m_oce.setMetaOCEPassword(ts);
				updateFlag =true;
			}	
		}
	}
	void doIsUseThisForMetaOCE() throws ReportMartException {
    	boolean u = m_oce.getMetaOCEUseThis();
		int s = 0;
		printLine(s++,"whether the meta oce should use this oce's acct and password: ",""+u);	
	
		if ( m_io.getBoolean("Would you like to change whether the meta oce should use this oce's acct and password?",false) ) {
			// The first getBoolean only asks whether to change; this second one supplies the new
			// value, defaulting to false.
			boolean b = m_io.getBoolean("\nEnter whether the meta oce should use this oce's acct and password : ",false);
			m_oce.setMetaOCEUseThis( b );
			updateFlag =true;
		}
	}
	void doSSO() throws ReportMartException {
    	// isSSOAllowed is called through OCEDocumentImpl, so a document of another type raises
    	// ClassCastException, which control catches and prints.
    	boolean u = ((OCEDocumentImpl)m_oce).isSSOAllowed();
		int s = 0;
		printLine(s++,"whether the SSO is allowed: ",""+u);	
	
		if ( m_io.getBoolean("Would you like to change whether the SSO is allowed?",false) ) {
			boolean b = m_io.getBoolean("\nEnter whether the SSO is allowed : ",false);
			((OCEDocumentImpl)m_oce).setSSOAllowed( b );
			updateFlag =true;
		}
	}
}
