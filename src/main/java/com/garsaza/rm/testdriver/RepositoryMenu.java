/*
 * Top console menu for repository work. It checks for a session, caches that session's Repository,
 * and sends numbered choices either to submenus (base properties, categories, links, data objects,
 * SQR jobs, job outputs, OCE/BQY, physical resources) or to small actions that fetch a job, add an
 * object type or list pushed objects. Each submenu is built fresh, and its control() blocks until
 * the user exits it, then returns here. Exceptions from any action, submenu constructors included,
 * are printed by control and the menu is redisplayed.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Job;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RMBase;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.SQRJobImpl;
import com.garsaza.rm.Session;

import java.util.Vector;

public class RepositoryMenu extends MainMenu implements NoShip {
   private InputOutput m_io;
   /**
    * Declared here, so it hides the inherited m_session. Its null initializer runs after
    * super(io), and then the constructor assigns it.
    */
   Session     m_session = null;
   /**
    * Cached repository, filled by the constructor or by the first getRepository() call.
    */
   Repository  m_repository = null;

   private Vector m_menu;
   private String m_menu_heading;

	RepositoryMenu(InputOutput io) {
    super(io); 
    m_session = getSession();
    // Without a session nothing else is set, and control returns at once.
    if (m_session == null) {
    	System.out.println("You Must Connect to the Server Before Working with Repositorys and Groups");
    	return;
    }
 		m_io = io;
      m_repository = m_session.getRepository();
      buildMenu();
	}

   void buildMenu() {
      m_menu = new Vector();
      
      m_menu_heading = "Repository Menu";
		
		// Positions match control's cases; Exit at 0 leaves the menu.
		m_menu.addElement("Exit");
		m_menu.addElement("ChangeBaseProperties");
		m_menu.addElement("Category/Folder Menu");
		m_menu.addElement("ExternalLink Menu");
		m_menu.addElement("DataObject Menu");
		m_menu.addElement("SQRJob Menu");
		m_menu.addElement("JobOutput/SQRJobOutput Menu");
		m_menu.addElement("OCE/BQY Document and BQYJob Menu");
		m_menu.addElement("PhysicalResource Menu");
		m_menu.addElement("Retieve a SQRJob using getJob() method");
		m_menu.addElement("Add a new ObjectType (MetaType) in the Portal");
		m_menu.addElement("List Pushed Objects in the Repository (accessible by this user)");
	}

	public void control() {
		// Covers a constructor that stopped early, when m_io and m_menu are unset.
		if (m_session == null)
			return;

		int ret = -100 ;
		while (ret !=0 ) {
			try {
				ret = m_io.getMenuChoice(m_menu_heading, m_menu);
		
				switch (ret) {
					// Unmatched indexes re-prompt.
					default      : continue;
					case 0       : return;
					case 1       : doChangeBaseProperties();		break;
					case 2       : doCategories();						break;
					case 3       : doExternalLinks();					break;
					case 4       : doDataObjects();					break;
					case 5       : doSQRJobs();						break;
					case 6       : doJobOutputs();						break;
					case 7       : doOCE_BQY();							break;
					case 8       : doPhysicalResources();			break;
					case 9       : doGetSQRJob(); 			 	 	break;
					case 10      : doObjectType();					break;
					case 11      : doListPushedObjects();			break;
				}     
		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
   }
    
   void doChangeBaseProperties() throws ReportMartException {
	  if (m_session == null) {
		 System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		 return;
	  }
	  QueryVector results = null;
	  RMBase ob = null;
	  BaseObject newOb = null;
	  // Lists objects through the inherited type-based query. The pick is 1-based and 0 cancels,
	  // so entering 1 selects elementAt(0).
	  results = listRepositoryObjectsFromType();
	  showObjects(results);
	  int choice = m_io.getInt( "Select the Object Properties are to be Changed");
	  if (choice == 0)
		 return;
	  ob = (RMBase) results.elementAt(choice-1);
	  // Only BaseObject picks proceed; the object is reloaded by its ID before the property menu
	  // edits it, and other picks are skipped silently.
	  if (ob instanceof  BaseObject) {
		 newOb = (BaseObject) getRepository().getObjectByID(ob.getObjectID());
		 new BasePropertiesChangeMenu(m_io, newOb).control();
	  }		
	}
   
	void doCategories() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }
	   // Each submenu is constructed anew and runs its own loop until Exit, after which this menu
	   // resumes.
	   new CategoryMenu(m_io).control();
	}

	void doDataObjects() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }

	   new DataObjectMenu(m_io).control();
	}

	void doExternalLinks() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }
	   new ExternalLinkMenu(m_io).control();
	}

	void doMetaTypes() throws ReportMartException {
	}

	void doSPFSets() throws ReportMartException {
		// Prints the domain's SQR subservices, numbered from 0.
		String[] ss = getSession().getDomainDescriptor().listSQRSubservices();
		for (int i=0 ; i< ss.length ; i++) printLine(0,"SQRSubservice #"+i, ss[i]);
	}

	void doOCE_BQY() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }

	   new OCE_BQYMenu(m_io).control();
	}

	void doSQRJobs() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }
	   new SQRJobMenu(m_io).control();
	}

	void doJobOutputs() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }
	   new JobOutputMenu(m_io).control();
	}

	void doPhysicalResources() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }
	   new PhysicalResourceMenu(m_io).control();
	}

	void doGetSQRJob() throws ReportMartException {
	   Job ret = null;

	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
		  return;
	   }
		String progFile = m_io.getString("Enter the name of the Program File ");
	   if (progFile == null)
		  return;
	   String fullPath = m_io.getString("Enter the Full Path in the portal for the Job "); 
       
	   // A null path means lookup by program file alone; otherwise both path and file select the
	   // job.
	   if (fullPath == null)       	
	   	 ret = getRepository().getJob(progFile);
	   else  
	    	ret = getRepository().getJob(fullPath, progFile);
	   // Only SQR jobs are printed; a null result or another job type shows nothing.
	   if( ret instanceof SQRJob ) 
			((SQRJobImpl)ret).print();      	 
	}

	void doObjectType() throws ReportMartException {
	   if (m_session == null) {
	    	System.out.println("You Must Connect to the Server Before Working with Users and Groups");
	   }
		String mimeType = m_io.getString("Enter the name of the Mime Type");
	   if (mimeType == null)
	    	return;
	    String descn = "";
	    String fileExtn = "";
   	String iconPath = "";
	    descn = m_io.getString("Enter a Description for the Mime Type");
       
   	fileExtn = m_io.getString("Enter the filename extension, if any");
   
   	iconPath = m_io.getString("Enter Icon Path for the Mime type, if any");
       
	   // The new type is added and then all object types are listed so the entry can be checked.
	   getRepository().addObjectType(mimeType, descn, fileExtn, iconPath);
       System.out.println("Object Type Added");
	   showObjects((getRepository().getQuery()).getObjectTypes());
	}

	void doListPushedObjects() throws ReportMartException {
	   if (m_session == null) {
		  System.out.println("You Must Connect to the Server Before Working with Users and Groups");
	   }

	   // Shows pushed objects that this user can access, using the repository's query object.
	   showObjects((getRepository().getQuery()).getPushedObjects());
	}

	/**
	* Returns the Repository of the current session, fetching it on first use.
	* @return Repository reference
	*/
	public Repository getRepository() {
		// The constructor normally sets this already; the lazy branch asks getSession() again.
		if (m_repository == null)
			m_repository = getSession().getRepository();
		return m_repository;
	}
}
