/*
 * Console menu for creating, listing, fetching and deleting the repository's physical resources:
 * printers, local output directories and FTP output directories. The constructor fetches the
 * session and builds the option list only when a session exists. control then loops on
 * m_io.getMenuChoice and sends each chosen index to one do-method until 0 is picked. Each
 * do-method prompts through m_io and calls the Repository from getRepository(). List and get
 * actions store the latest query result in qv, and pickers index that freshly fetched list with
 * the user's 1-based choice. Created or fetched resources are printed by casting them to their
 * Impl classes.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.OutputDirPhysicalResource;
import com.garsaza.rm.OutputDirPhysicalResourceImpl;
import com.garsaza.rm.PhysicalResource;
import com.garsaza.rm.PrinterPhysicalResource;
import com.garsaza.rm.PrinterPhysicalResourceImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;

import java.io.IOException;
import java.util.Vector;

public class PhysicalResourceMenu extends MainMenu implements NoShip {
   /**
    * Set only when the constructor finds a session; every prompt and menu choice goes through it.
    */
   private InputOutput m_io;
   /**
    * Option labels in display order; a label's position is the index getMenuChoice returns and
    * control switches on, so inserting a label means renumbering the cases.
    */
   private Vector m_menu;
   private String m_menu_heading;
   /**
    * Result of the most recent list query; each list or pick method overwrites it before reading
    * from it.
    */
   private QueryVector qv;
   
	PhysicalResourceMenu(InputOutput io) {
    super(io); 
    // m_session is inherited. Without a session the constructor stops here, leaving m_io and
    // m_menu unset, so the menu needs a prior connection.
    m_session = getSession();
    if (m_session == null) {
    	System.out.println("You Must Connect to the Server Before Working with PhysicalResources and Groups");
    	return;
    }
		m_io = io;
      buildMenu();
	}

   void buildMenu() {
      m_menu = new Vector();
      
      m_menu_heading = "\n\nPhysicalResource Menu...............";
		
		// Exit must stay at index 0, which control treats as leaving the menu.
		m_menu.addElement("Exit");
		m_menu.addElement("Create A Printer Resource");
		m_menu.addElement("Create An Output Directory");
		m_menu.addElement("Create An FTP (Output) Directory");
		m_menu.addElement("List All Printer Resources");
		m_menu.addElement("List Output Directories");			
		m_menu.addElement("List All FTP (Output) Directories");
		m_menu.addElement("List both Output and FTP (Output) Directories");
		m_menu.addElement("List All Physical Resources");
		m_menu.addElement("Get a Printer Resource");
		m_menu.addElement("Get an Output Directory");			
		m_menu.addElement("Get an FTP (Output) Directory");
		m_menu.addElement("Change Properties (Physical Resources)");
		m_menu.addElement("Delete A Physical Resource");
	}

	public void control() {

		// Any nonzero start value enters the loop, so the first pass always prompts.
		int ret = -100 ;
		while (ret !=0 ) {
			try {
				ret = m_io.getMenuChoice(m_menu_heading, m_menu);
		
				switch (ret) {
					// Indexes outside 0..13 re-prompt, because ret stays nonzero and the loop
					// continues.
					default      : continue;
					case 0       : return;
					case 1       : doCreatePrinter();					break;
					case 2       : doCreateOutDir();					break;
					case 3       : doCreateFtpDir();					break;
					case 4       : doListPrinters();					break;
					case 5       : doListOutDirs();					break;
					case 6       : doListFtpDirs();					break;
					case 7       : doListAllDirs();					break;
					case 8       : doListAllPhysicalResources();	break;
					case 9       : doGetPrinter();						break;
					case 10      : doGetOutputDir();					break;
					case 11      : doGetFTPdir();						break;
					case 12      : doChangeProperties();				break;
					case 13      : doDeletePhysicalResource();		break;
				}     
		
			} catch (Exception e) {
				// A failing action prints its stack trace and the menu is shown again, since ret
				// still holds the nonzero choice.
				e.printStackTrace();
			}
		}
   }
    
	void doCreatePrinter() throws ReportMartException {
		PrinterPhysicalResource res = null;
		String resName = m_io.getString("Enter a Unique Name for the Resource:  ");
        String prName = m_io.getString("Enter the Name of the Printer:  ");
        String description = m_io.getString("Enter the Description of the Printer:  ");
        // Arguments are passed as name, description, printer name, which differs from the prompt
        // order; a null return skips printing.
        res = getRepository().addPrinterResource(resName,description,prName);
        if (res != null)
        ((PrinterPhysicalResourceImpl) res).print();
	}
        
	void doCreateOutDir() throws ReportMartException {
		OutputDirPhysicalResource res = null;
		String resName = m_io.getString("Enter a Unique Name for the Resource:  ");
        String outDir = m_io.getString("Enter the Full Path of the Output Directory:  ");
        String description = m_io.getString("Enter the Description of the Output Directory:  ");
		// An IOException from adding the directory or rendering it as XML is printed here and not
		// rethrown, while a ReportMartException still propagates to control.
		try {
		res = getRepository().addOutputDirectory(resName,description,outDir);
		if (res != null) {
        ((OutputDirPhysicalResourceImpl) res).print();
      // The XML form is printed after the field listing.
      System.out.println(res.toXML());
		}
		} catch (IOException e) {
      System.out.println("Could not Display FTP Directory information ");
      e.printStackTrace(); }
	}
        
	void doCreateFtpDir() throws ReportMartException {
		OutputDirPhysicalResource res = null;
		String resName = m_io.getString("Enter a Unique  Name for the Resource:  ");
        String description = m_io.getString("Enter the Description of the FTP Directory:  ");
        String hostName = m_io.getString("Enter the Hostname for the FTP Directory:  ");
        String outDir = m_io.getString("Enter the Full Path of the FTP Directory:  ");
        String userName = m_io.getString("Enter the Login name for the FTP Directory:  ");
        String password = m_io.getString("Enter the Password for the FTP Directory:  ");
        // Host, path and login follow name and description in prompt order, and the password is
        // passed as typed.
        res = getRepository().addFTPDirectory(resName,description,hostName,outDir,userName,password);
		if (res != null)
        ((OutputDirPhysicalResourceImpl) res).print();
	}

	void doListPrinters() throws ReportMartException {
		// The five list actions differ only in the repository query; showObjects numbers the
		// results that the pickers below index into.
		qv = getRepository().getPrinterResources();
		showObjects(qv);
	}
 
	void doListOutDirs() throws ReportMartException {
		qv = getRepository().getOnlyOutputDirectories();
		showObjects(qv);
	}

	void doListFtpDirs() throws ReportMartException {
		qv = getRepository().getFTPDirectories();
		showObjects(qv);
	}

	void doListAllDirs() throws ReportMartException {
		qv = getRepository().getAllOutputDirectories();
		showObjects(qv);
	}

	void doListAllPhysicalResources() throws ReportMartException {
		qv = getRepository().getPhysicalResources();
		showObjects(qv);
	}
		
	void doGetPrinter() throws ReportMartException {
		PrinterPhysicalResource priRes = null;
		String obName = null;
		// Answering yes, or accepting the default, lists printers and picks by number; otherwise
		// the printer is looked up by name.
		if (m_io.getBoolean("Whether Select from List ? (default is from List) ", true)) {
			qv = getRepository().getPrinterResources();
			showObjects(qv);
			int choice = m_io.getInt( "Select the Printer you would like to retrieve");
			// Choice 0 cancels. A pick n selects qv.elementAt(n-1), so entering 2 returns the
			// second listed printer.
			if (choice == 0)
				return;
			priRes = (PrinterPhysicalResource) qv.elementAt(choice-1);
		} else {
			obName = m_io.getString("Enter the name of the Printer Object");
			// A null name ends the action without any lookup.
			if (obName == null)
				return;
			priRes = getRepository().getPrinter(obName);
		}
		// Either branch can yield null, for example when no printer has the given name, which is
		// reported as not found.
		if (priRes != null)
			((PrinterPhysicalResourceImpl) priRes).print();
       else System.out.println("Resource Not Found .........");	
	}

	void doGetOutputDir() throws ReportMartException {
		OutputDirPhysicalResource outRes = null;
		String obName = null;
		if (m_io.getBoolean("Whether Select from List ? (default is from List) ", true)) {
			// List mode offers all output directories, FTP ones included, while the name branch
			// uses getOutputDirectory.
			qv = getRepository().getAllOutputDirectories();
			showObjects(qv);
			int choice = m_io.getInt( "Select the OutputDir you would like to retrieve");
			if (choice == 0)
				return;
			outRes = (OutputDirPhysicalResource) qv.elementAt(choice-1);
		} else {
			obName = m_io.getString("Enter the name of the OutputDir Object");
			if (obName == null)
				return;
			outRes = getRepository().getOutputDirectory(obName);
		}
		if (outRes != null)
			((OutputDirPhysicalResourceImpl) outRes).print();
       else System.out.println("Resource Not Found .........");	
	}
			
	void doGetFTPdir() throws ReportMartException {
		OutputDirPhysicalResource outRes = null;
		String obName = null;
		if (m_io.getBoolean("Whether Select from List ? (default is from List) ", true)) {
			// List mode shows only FTP directories, and name mode uses getFTPDirectory.
			qv = getRepository().getFTPDirectories();
			showObjects(qv);
			int choice = m_io.getInt( "Select the OutputDir you would like to retrieve");
			if (choice == 0)
				return;
			outRes = (OutputDirPhysicalResource) qv.elementAt(choice-1);
		} else {
			obName = m_io.getString("Enter the name of the OutputDir Object");
			if (obName == null)
				return;
			outRes = getRepository().getFTPDirectory(obName);
		}
		if (outRes != null)
			((OutputDirPhysicalResourceImpl) outRes).print();
       else System.out.println("Resource Not Found .........");	
	}

	void doDeletePhysicalResource() throws ReportMartException {
		PhysicalResource phRes = null;
		// Every physical resource type is listed, so one number range covers printers and
		// directories alike.
		qv = getRepository().getPhysicalResources();
		showObjects(qv);
		int choice = m_io.getInt( "Select the Resource te be Deleted:  ", 0);
		if (choice == 0)
			return;
		// The 1-based pick is mapped to index choice-1, and the chosen resource is deleted at once
		// with no confirmation prompt.
		phRes = (PhysicalResource) qv.elementAt(choice-1);
		phRes.delete();
	}
	void doChangeProperties() throws ReportMartException {
	}
		
  /**
   * Prints a printer's fields one per line, with the Resource Type label showing getName(). A
   * ReportMartException from any getter stops the listing and is printed with its stack trace.
   */
  private void print(PrinterPhysicalResource res) {
    try {
      System.out.println("Resource Type:\t"+res.getName());
      System.out.println("Description:\t"+res.getDescription());
      System.out.println("Printer Name:\t"+res.getPrinterName());
      System.out.println("UUID:\t"+res.getUUID());

    } catch (ReportMartException e) {
			 System.out.println("Could not create Printer ");
 			 e.printStackTrace(); }
  }

  /**
   * Prints every output-directory field, including FTP host, login and password, whether or not
   * isFTP() is true. Getter failures are caught and printed as in the printer variant.
   */
  private void  print(OutputDirPhysicalResource res) {
  try {
      System.out.println("Resource Type:\t"+res.getName());
      System.out.println("Description:\t"+res.getDescription());
      System.out.println("Output Directory:\t"+res.getOutputDir());
      System.out.println("Whether Output Directory is an FTP directory:\t"+res.isFTP()); 
      System.out.println("FTP Host Name:\t"+ res.getFtpHostname());
      System.out.println("User Name:\t"+ res.getUserName());
      System.out.println("Password:\t"+ res.getPassword());
      System.out.println("UUID:\t"+res.getUUID());
  } catch (ReportMartException e) {
		 System.out.println("Could not create Printer ");
		 e.printStackTrace(); }
	}
}
