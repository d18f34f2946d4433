/*
 * Runs a console menu over the session obtained from the inherited getSession(). It reports the
 * current user, version and superuser flag, switches the active category or group, pings server
 * processes at a host and port the user enters, closes the session, and lists the built-in system
 * users, groups and roles. control() reads a numbered choice from InputOutput and dispatches on
 * its position in the menu built by buildMenu(). Exceptions from any handler are printed and the
 * loop goes on. The pick-from-list handlers read a 1-based choice, with 0 meaning no change, and
 * map it to index choice - 1 of the listed QueryVector.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AuthenticationImpl;
import com.garsaza.rm.Category;
import com.garsaza.rm.Group;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartEntity;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.RepositoryImpl;
import com.garsaza.rm.Role;
import com.garsaza.rm.Session;
import com.garsaza.rm.SystemObjects;
import com.garsaza.rm.User;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
Class that handles the Session Menu.
*/
public class 
SessionMenu extends MainMenu  implements NoShip {
	
	private InputOutput     	m_io;
	private Vector   		m_menu;
	private String   		m_menu_heading;
	/**
	 * Fetched once in the constructor and used by every handler; the close choice does not replace
	 * it, so later choices still call this object.
	 */
	Session 				m_session = null;
	
	/**
	 * Relies on MainMenu's implicit no-argument constructor; the menu is built per instance,
	 * unlike the static menu of ScheduledTaskPropertiesMenu.
	 */
	SessionMenu(InputOutput io) 
	{
		m_io = io;
		m_session = getSession();
		buildMenu();
	}
	
	/**
	 * Label positions are the choice numbers that control() switches on: index 0 exits and index
	 * 15 lists system objects, so labels and cases must change together.
	 */
	void buildMenu() {
	
		m_menu = new Vector();
		m_menu_heading = "Session Menu";
		
		m_menu.addElement("Exit");
		m_menu.addElement("Get Current User");
		m_menu.addElement("Get / Set Active Category");
		m_menu.addElement("Get / Set Active Group");
		m_menu.addElement("Is the Current user is a Superuser");
		m_menu.addElement("Get ONE/API Version");
		m_menu.addElement("XML Import");
		m_menu.addElement("XML Export");
		m_menu.addElement("Ping Service Broker");
		m_menu.addElement("Ping Repository Server");
		m_menu.addElement("Ping Job Factory");
		m_menu.addElement("Ping Name Server");
		m_menu.addElement("Ping Authorization Service");
		m_menu.addElement("Ping Authentication Service");
		m_menu.addElement("Close this Session");
		m_menu.addElement("Retirve System Objects (Localization)");
	}
	
	public void
	control() {
		// -100 only lets the loop start.
		int choice = -100;
		while (choice != 0) {
			// A failure in one choice is printed and the menu is offered again.
			try {
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch(choice) {
					case 0:
						return;
						
					case 1:
						System.out.println("\nCurrent User : " + m_session.getUser().getName());
						break;
						
					case 2:	
						doActiveCategory();
						break;
							
					case 3:
						doActiveGroup();
						break;
							
					case 4:
						System.out.println("\nCurrent User is a SuperUser: " + m_session.getUser().isSuperUser());
						break;	
							
					case 5:
						System.out.println("\nCurrent Version: " + m_session.getVersion());
						break;
							
					case 6:
							System.out.println("\nNot Implemented");
						break;	
							
					case 7:
						System.out.println("Not Implemented");
						break;	
					case 8:
						doServiceBroker();
						break;
					case 9:
						doRepository();
						break;
					case 10:	
						doJobFactory();
						break;
					case 11:
						doNameServer();
						break;
					case 12:
						doAuthorization();
						break;
					case 13:
						doAuthentication();
						break;
					case 14:
						m_session.close();
						break;
					case 15:
						doSystemObjects();
						break;
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
		
	/**
	 *Pulldown for the categories    
	 */
	void  
	doActiveCategory() throws ReportMartException {
		
		QueryVector vec; 
		
		int yn;
		
		// getPath() of the active category is shown, not its name.
		System.out.println("\nCurrent Active Category is: " + m_session.getActiveCategory().getPath());
		if (m_io.getBoolean("\nWould you like to change it?", false)) {
			vec = listFolders();
			showObjects(vec);
			// 0 is both the default and the cancel value; other entries are 1-based, so entering 2
			// selects index 1, the second listed folder.
			yn = m_io.getInt("\nSelect a Category ", 0);
			if (yn == 0)
				return;
			m_session.setActiveCategory((Category)vec.elementAt(yn -1));
		}
	}
	
	void  
	doActiveGroup() throws ReportMartException {
		
		QueryVector vec; 
		
		int yn;
		
		System.out.println("\nCurrent Active Group is: " + m_session.getActiveGroup().getName());
		if (m_io.getBoolean("\nWould you like to change it?", false)) {
			// Groups come from a repository query, not from the inherited listFolders helper used
			// for categories.
			vec = m_session.getRepository().getQuery().getGroups();
			showObjects(vec);
			yn = m_io.getInt("\nSelect a Group ", 0);
			if (yn == 0)
				return;
			m_session.setActiveGroup((Group)vec.elementAt(yn -1));
		}
	}
	
	void  
	doServiceBroker() throws ReportMartException {
		
		int port;
		String host;
		
		// An unresolvable host name makes InetAddress.getByName throw UnknownHostException, which
		// is printed here; a ReportMartException from the ping goes on to control().
		host = m_io.getString("Enter Host Name", "localhost");
		port = m_io.getInt("Enter Port # ", 1497);
		
		try {
				m_session.pingServiceBroker(
					InetAddress.getByName(host), port);
		} catch (UnknownHostException exception) {
			exception.printStackTrace();
		}
	}
	void  
	doRepository() throws ReportMartException {
		
		int port;
		String host;
		
		host = m_io.getString("Enter Host Name", "localhost");
		// Same host and port pattern as doServiceBroker, with its own default port.
		port = m_io.getInt("Enter Port # ", 1495);
		
		try {
				m_session.pingRepositoryServer(
					InetAddress.getByName(host), port);
		} catch (UnknownHostException exception) {
			exception.printStackTrace();
		}
	}
	
	
	void  
	doJobFactory() throws ReportMartException {
		
		int port;
		String host;
		
		host = m_io.getString("Enter Host Name", "localhost");
		// Same host and port pattern as doServiceBroker, with its own default port.
		port = m_io.getInt("Enter Port # ", 1496);
		
		try {
				m_session.pingJobFactory(InetAddress.getByName(host), port);
		} catch (UnknownHostException exception) {
			exception.printStackTrace();
		}
	}
	
	void  
	doNameServer() throws ReportMartException {
		
		int port;
		String host;
		
		host = m_io.getString("Enter Host Name", "localhost");
		
		// Same host and port pattern as doServiceBroker, with its own default port.
		port = m_io.getInt("Enter Port # ", 1498);
		
		try {		
				m_session.pingNameServer(InetAddress.getByName(host), port);
		} catch (UnknownHostException exception) {
			exception.printStackTrace();
		}
	}
	
	void  
	doAuthorization() throws ReportMartException {
		
		// Any exception here, including a failed cast, is caught here and its stack trace
		// printed.
		try {
			if (((RepositoryImpl)m_session.getRepository()).getAuthorizationService() != null )
				System.out.println("Authorization Service is Alive");
			else
				System.out.println("No Response from Authorization Service");
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}
	
	void  
	doAuthentication() throws ReportMartException {
		
		// Unlike doAuthorization, there is no local try, so a failed cast or other exception
		// reaches control()'s catch; any non-null service reference counts as alive.
		if (((AuthenticationImpl)m_session.getAuthentication()).getAuthenticationService() != null )
					System.out.println("Authentication Service is Alive");
		else
					System.out.println("No Response from Authentication Service");			
	}
	
	
	void  
	doSystemObjects() throws ReportMartException {
		Vector vec = new Vector();
		// The system objects are built from the current session, and each getter's result is added
		// in a fixed order that showObjs uses for numbering.
		SystemObjects sobjs = new SystemObjects(m_session);
		vec.addElement(sobjs.getAdministratorUser());
		vec.addElement(sobjs.getWorldGroup());
		vec.addElement(sobjs.getAdministratorRole());
		vec.addElement(sobjs.getBrowserRole());
		vec.addElement(sobjs.getContentAdministratorRole());
		vec.addElement(sobjs.getContentPublisherRole());
		vec.addElement(sobjs.getIHTMLViewerRole());
		vec.addElement(sobjs.getInsightAnalyzerRole());
		vec.addElement(sobjs.getInsightDynamicViewerRole());
		vec.addElement(sobjs.getInsightViewerRole());
		vec.addElement(sobjs.getJobAdministratorRole());
		vec.addElement(sobjs.getJobPublisherRole());
		vec.addElement(sobjs.getJobRunnerRole());
		vec.addElement(sobjs.getJobSchedulerRole());
		vec.addElement(sobjs.getNameServiceAdministratorRole());
		vec.addElement(sobjs.getOCEPublisherRole());
		vec.addElement(sobjs.getPersonalPagePublisherRole());
		vec.addElement(sobjs.getSchedulerAdministratorRole());
		vec.addElement(sobjs.getSystemCrawlerRole());
		vec.addElement(sobjs.getUserRole());
		vec.addElement(sobjs.getAnalyzeRole());
		vec.addElement(sobjs.getAnalyzeAndProcessRole());
		vec.addElement(sobjs.getAssignRole());
		vec.addElement(sobjs.getDataModelAndAnalyzeRole());
		vec.addElement(sobjs.getFullControlRole());
		vec.addElement(sobjs.getFullControlDataModelRole());
		vec.addElement(sobjs.getListRole());
		vec.addElement(sobjs.getModifyOutputRole());
		vec.addElement(sobjs.getModifyRole());
		vec.addElement(sobjs.getModifyAndRunRole());
		vec.addElement(sobjs.getNoAccessRole());
		vec.addElement(sobjs.getQueryAndAnalyzeRole());
		vec.addElement(sobjs.getRunRole());
		vec.addElement(sobjs.getViewRole());
		vec.addElement(sobjs.getViewAndProcessRole());
		vec.addElement(sobjs.getViewBqyRole());
		showObjs(vec);
	}
	
	
	protected void
	showObjs(Vector vec) throws ReportMartException {
		int i;
		Object temp;
		 System.out.println("\n\n");
		for (i=0;i<vec.size();i++) {
			temp = vec.elementAt(i);
			// ReportMartEntity is tested first, so the Role, User and Group branches only see
			// objects that are not ReportMartEntity. An object that matches none of them prints
			// nothing but still uses up its number, so if the third element matches nothing, the
			// list jumps from 2) to 4).
			if ( temp instanceof ReportMartEntity) 
				System.out.println("\t" + (i+1) + ") " + ((ReportMartEntity)temp).getName());
			else if ( temp instanceof Role) 
				System.out.println("\t" + (i+1) + ") " + ((Role)temp).getName());
			else if ( temp instanceof User) 
				System.out.println("\t" + (i+1) + ") " + ((User)temp).getName());
			else if ( temp instanceof Group) 
				System.out.println("\t" + (i+1) + ") " + ((Group)temp).getName());
			
		}
		System.out.println("\n\n");		
	}
}
