/*
 * Interactive console driver for publishing, listing, fetching, changing and deleting OCE
 * documents, BQY documents and BQY jobs in a repository, and for running or test-publishing BQY
 * jobs. control() reads a number from the main menu and dispatches to one doXxx handler. Each
 * handler asks questions through the shared InputOutput, calls the repository from
 * getRepository(), and prints what comes back. The static menu vectors are filled once at class
 * load, and each entry's position is the number its handler switches on. Publishing a job chains
 * helpers in order: connectivity list, section pairs, optional section edits, cycle list, action
 * list bound to those cycles, and calendar.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYDocument;
import com.garsaza.rm.BQYJob;
import com.garsaza.rm.BQYJobAction;
import com.garsaza.rm.BQYJobActionList;
import com.garsaza.rm.BQYJobCycle;
import com.garsaza.rm.BQYJobCycleList;
import com.garsaza.rm.BQYJobImpl;
import com.garsaza.rm.BQYJobOutputImpl;
import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.CustomCalendar;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.EmailOptions;
import com.garsaza.rm.OCEDocument;
import com.garsaza.rm.ObjectID;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.OutputDirPhysicalResource;
import com.garsaza.rm.OutputDirPhysicalResourceImpl;
import com.garsaza.rm.PhysicalResource;
import com.garsaza.rm.PregenEnum;
import com.garsaza.rm.PrinterPhysicalResource;
import com.garsaza.rm.PrinterPhysicalResourceImpl;
import com.garsaza.rm.QDBConnectivity;
import com.garsaza.rm.QDBConnectivityList;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.SectionOCEPair;
import com.garsaza.rm.Session;

import java.util.Vector;

/**
 * class OCE_BQYMenu:
 * This class provides an interactive interface to the OCE and BQY
 * operations.
 */
public class OCE_BQYMenu extends MainMenu implements NoShip
{
	/**
	 * Set only when the constructor finds a session, so it stays null when no session exists;
	 * control() tests it to skip the menu entirely.
	 */
	private InputOutput m_io;
	/**
	 * Entry positions are the choice numbers that control() switches on, so an inserted or
	 * reordered entry must be matched by renumbering the cases 0 to 17.
	 */
	private static Vector m_menu = new Vector();
		private static String m_menu_heading = "\n\nOCE and BQY Menu";
	/**
	 * Offers only Done (0) and Add (1); both connectivity-list builders read it, and any other
	 * number is ignored by their loops.
	 */
	private static Vector m_action_menu = new Vector();
		private static String m_action_menu_heading = "\n\nDatabase Connectivity List Menu";
	/**
	 * Positions 0 to 3 match the switch cases in doJobCycleList.
	 */
	private static Vector m_cycle_menu = new Vector(4);
		private static String m_cycle_menu_heading = "\n\nJob Cycle List Menu";
	/**
	 * Positions 0 to 3 match the if-chain in doJobActionList and processJobActionList.
	 */
	private static Vector m_jobaction_menu = new Vector(4);
		private static String m_jobaction_menu_heading = "\n\nJob Action List Menu";
	/**
	 * Protected with its heading, so subclasses and other classes in this package can read them.
	 */
	protected static Vector m_qdb_menu = new Vector();
		protected static String m_qdb_menu_heading = "\n\nDatabase Connectivity List Menu";
		/**
		 * The zero-based position picked here is passed unchanged to setQueryType in
		 * createDBConnList, so the order fixes the stored type code: picking Detail stores 2 and
		 * None stores 11.
		 */
		private static Vector m_qtype_menu = new Vector();
	/**
	 * Positions 0 to 5 are handled by the switch in doOCEProperties; position 6 has no case, so
	 * picking it only shows the menu again.
	 */
	private static Vector m_oce_menu = new Vector();
		private static String m_oce_menu_heading = "\n\nOCE Mapping Properties Menu";
	/**
	 * Has no Done entry; the builders add one to the zero-based pick, so Save to FTP becomes
	 * action code 1 and Export section as job output becomes 13.
	 */
	private static Vector m_action_type_menu = new Vector(15);
	private static Vector m_section_menu = new Vector(4);
	/**
	 * The builders store one plus the zero-based pick as the format code, so HTML is 1, PDF is 6
	 * and JPG is 7.
	 */
	private static Vector m_format_menu = new Vector(6);

	/**
	 * Runs once when the class is loaded; the vectors are static, so every instance shares the
	 * same menu entries and building a new menu object does not add duplicates.
	 */
	static
	{
		// Instantiate the main menu
		m_menu.addElement("Exit");
		m_menu.addElement("Publish a new OCE Document in the Repository");
		m_menu.addElement("List all OCE Documents");
		m_menu.addElement("Get an OCE Document");
		m_menu.addElement("Change Properties of an OCE Document");
		m_menu.addElement("Delete an OCE Document");
		m_menu.addElement("Publish a new BQY Document in the Repository");
		m_menu.addElement("List all BQY Documents");
		m_menu.addElement("Get a BQY Document");
		m_menu.addElement("Change Properties of a BQY Document");
		m_menu.addElement("Delete a BQY Document");
		m_menu.addElement("Publish a new BQY Job in the Repository");
		m_menu.addElement("List all BQY Jobs");
		m_menu.addElement("Get a BQY Job");
		m_menu.addElement("Change Properties of a BQY Job");
		m_menu.addElement("Delete a BQY Job");
		m_menu.addElement("Run a BQY Job");
		m_menu.addElement("Test BQY Job");
		// Instantiate action list menu
		m_action_menu.addElement("Done");
		m_action_menu.addElement("Add new Query Database Connectivity element to list");
		// Instantiate job cycle list menu
		m_cycle_menu.addElement("Done");
		m_cycle_menu.addElement("Add new Job Cycle to list");
		m_cycle_menu.addElement("Delete all elements from cycles list");
		m_cycle_menu.addElement("Print current cycles list");
		// Instantiate job action list menu
		m_jobaction_menu.addElement("Done");
		m_jobaction_menu.addElement("Add new Job Action to list");
		m_jobaction_menu.addElement("Delete all elements from job action list");
		m_jobaction_menu.addElement("Print the list");
		// Instantiate section operation menu
		m_section_menu.addElement("Done");
		m_section_menu.addElement("Add to vector");
		m_section_menu.addElement("Delete from vector");
		m_section_menu.addElement("Delete all elements");
		// Instantiate action menu
		m_action_type_menu.addElement("Save to FTP");
		m_action_type_menu.addElement("Save to LAN Folder");
		m_action_type_menu.addElement("Save (register) to ODS");
		m_action_type_menu.addElement("Print a section");
		m_action_type_menu.addElement("Email a section");
		m_action_type_menu.addElement("Email entire document");
		m_action_type_menu.addElement("Export a section");
		m_action_type_menu.addElement("Export entire document as HTML");
		m_action_type_menu.addElement("Process a query");
		m_action_type_menu.addElement("Process a query to table");
		m_action_type_menu.addElement("Custom (script) action");
		m_action_type_menu.addElement("Export document as job output");
		m_action_type_menu.addElement("Export section as job output");
		// Instantiate format menu
		m_format_menu.addElement("HTML");
		m_format_menu.addElement("XLS");
		m_format_menu.addElement("CSV");
		m_format_menu.addElement("Lotus 123");
		m_format_menu.addElement("Text");
		m_format_menu.addElement("PDF");
		m_format_menu.addElement("JPG");
		// BQY_Query (Section) Mapping Menu Heading
        
		m_qdb_menu.addElement("Done");
		m_qdb_menu.addElement("Add new Query Database Connectivity element to list");
		m_qdb_menu.addElement("Delete a Query Database Connectivity element from list");
		m_qdb_menu.addElement("Delete all elements from list");
		m_qdb_menu.addElement("Show the list");
		// Query types
		m_qtype_menu.addElement("Chart");
		m_qtype_menu.addElement("DataModel");
		m_qtype_menu.addElement("Detail");
		m_qtype_menu.addElement("EIS");
		m_qtype_menu.addElement("OlapQuery");
		m_qtype_menu.addElement("Pivot");
		m_qtype_menu.addElement("Query");
		m_qtype_menu.addElement("Report");
		m_qtype_menu.addElement("Results");
		m_qtype_menu.addElement("Table");
		m_qtype_menu.addElement("MDDModel");
		m_qtype_menu.addElement("None");
		// OCE Mapping Menu Heading
		m_oce_menu.addElement("Done");
		m_oce_menu.addElement("Show the OCE Mappings for the BQY");
		m_oce_menu.addElement("View and Modify Section Name");
		m_oce_menu.addElement("View and Modify Section DB properties");
		m_oce_menu.addElement("View and Modify Section OCE Document");
		m_oce_menu.addElement("View and Modify BQY Section Info Properties For All Mappings");
		m_oce_menu.addElement("View and Modify Section Dimension and View Properties - NOT IMPLEMENTED IN TESTDRIVER");
	}

	/**
	 * Filled from getSession() in the constructor and used later for scheduler and
	 * physical-resource lookups; null when no server connection exists.
	 */
	protected Session m_session = null;
	private QueryVector qVec;


	/**
	 * Hands io to MainMenu first, then keeps its own copy only when a session exists, which is
	 * what lets control() return at once when the user is not connected.
	 */
	OCE_BQYMenu (InputOutput io)
	{
		super (io);
		m_session = getSession();
		if(m_session == null)
		{
			System.out.println("You Must Connect to the Server Before Working with OCE_BQYs and Groups");
		}
		else
		{
			m_io = io;
		}
	}

	/**
	 * Loops until the user picks 0. Any exception from a handler is printed and the loop
	 * continues, so one failed repository call does not leave the menu. A number outside 0 to 17
	 * matches no case and just redisplays the menu.
	 */
	public void control()
	{
		// Without a session there is no input to read, so the menu is not shown.
		if (m_io == null)
			return;
		// Any non-zero start value works; it only forces the first pass through the loop.
		int menuchoice = -100;
		while (menuchoice != 0)
		{
			try
			{
				menuchoice = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (menuchoice)
				{
					case 0:
						break;
					case 1:
						doPublishOce();
						break;
					case 2:
						doListOces();
						break;
					case 3:
						doGetOce();
						break;
					case 4:
						doChangeOceProperties();
						break;
					case 5:
						doDeleteOce();
						break;
					case 6:
						doPublishBqyDoc();
						break;
					case 7:
						doListBqyDocs();
						break;
					case 8:
						doGetBqyDoc();
						break;
					case 9:
						doChangeBqyDocProperties();
						break;
					case 10:
						doDeleteBqyDoc();
						break;
					case 11:
						doPublishBqyJob();
						break;
					case 12:
						doListBqyJobs();
						break;
					case 13:
						doGetBqyJob();
						break;
					case 14:
						doChangeBqyJobProperties();
						break;
					case 15:
						doDeleteBqyJob();
						break;
					case 16:
						doRunBqyJob();
						break;
					case 17:
						doTestBqyJob();
						break;
				}
			}
			catch (Exception e)
			{
				// Errors are reported here rather than rethrown, which keeps the user in the menu.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks eight questions in a fixed order and passes the answers positionally to
	 * loadOCEDocument; the result is printed only when the repository returns an object.
	 */
	void doPublishOce() throws ReportMartException
	{
		OCEDocument oce;
		String name = m_io.getString("\n\nEnter a name for the OCE document to be Published");
		String desc = m_io.getString("\nEnter the desc for the OCE document ");
		String fileName = m_io.getString("\nEnter the File name with full path for the OCE document");
		// Defaults to false here, while publishing a BQY document defaults browsable to true.
		boolean browsable = m_io.getBoolean("Whether browsable ?", false);
		String version = m_io.getString("\nEnter the Version name  for the OCE document ");
		int publisherRating = m_io.getInt("\nEnter the Publisher Rating for the OCE document", 1);
		String userName = m_io.getString("\nEnter the database User name for the OCE document");
		String password = m_io.getString("\nEnter the database Password for the OCE document");
		oce = getRepository().loadOCEDocument(name, desc, fileName, browsable, version, publisherRating,userName,password);
		if (oce != null)
			oce.print();
	}

	void doListOces()
	throws ReportMartException
	{
		// The list is fetched fresh on every call, so it reflects documents published or deleted
		// earlier in the session.
		QueryVector ocVec = getRepository().getQuery().listOCEDocuments();
		showObjects(ocVec);
	}
	void doGetOce()
	throws ReportMartException
	{
		String name;
		QueryVector ocVec;
		OCEDocument oce = null;
		// The default of true means an empty answer picks from the list rather than by typed name.
		if (m_io.getBoolean("Whether from List ? (default is frm List) ", true))
		{
			ocVec = getRepository().getQuery().listOCEDocuments();
			showObjects(ocVec);
			// Picks are taken as one-based with 0 meaning cancel, so entering 3 selects the
			// element at index 2 of ocVec.
			int num = m_io.getInt("Select the OCE Document you would like to retrieve");
			if (num == 0)
				return;
			// Only the name is kept; the document is then loaded again by name through
			// getOCEDocument.
			DataObject o = (DataObject) ocVec.elementAt(num-1);
			name = o.getName();
		}
		else
		{
			// A null answer ends the operation before any repository lookup.
			name = m_io.getString("Enter the name of the OCE document");
			if (name == null)
				return;
		}
		oce = getRepository().getOCEDocument(name);
		oce.print();
	}

	void doChangeOceProperties()
	throws ReportMartException
	{
		QueryVector ocVec = getRepository().getQuery().listOCEDocuments();
		showObjects(ocVec);
		// Uses the same one-based pick with 0 to cancel as the retrieve path.
		int num = m_io.getInt("Select the OCE Document you would like to Change");
		if (num == 0)
			return;
		DataObject o = (DataObject) ocVec.elementAt(num-1);
		String name = o.getName();

		OCEDocument oce = getRepository().getOCEDocument(name);


		// The properties menu runs its own loop over the loaded document and returns here only
		// when that loop ends.
		new OCEPropertiesChangeMenu(m_io, oce).control();
	 }

	void doDeleteOce()
	throws ReportMartException
	{
		QueryVector ocVec = getRepository().getQuery().listOCEDocuments();
		showObjects(ocVec);
		int num = m_io.getInt("Select the OCE Document you would like to Delete");
		if (num == 0)
			return;

		DataObject o = (DataObject) ocVec.elementAt(num-1);
		// Deletes the listed object directly, without loading it again by name.
		o.delete();
	}

	/**
	 * Publishing needs at least one connectivity entry: createDBConnList returns null for an empty
	 * list, and this method then throws before anything is sent.
	 */
	void doPublishBqyDoc() throws ReportMartException
	{
BQYDocument bqy = null;
		String docId = m_io.getString("\n\nEnter the Doc ID (BI) for the BQY document to be Published");
		String name = m_io.getString("\nEnter a name for the BQY document to be Published");
		String desc = m_io.getString("\nEnter the desc for the BQY document ");
		String fileName = m_io.getString("\nEnter the File name with full path for the BQY document");
		boolean browsable = m_io.getBoolean("Whether browsable?", true);
		String version = m_io.getString("\nEnter the version name (default \"1\")", "1");
		int publisherRating = m_io.getInt("\nEnter the Publisher Rating for the BQY document (default 1)", 1);
		QDBConnectivityList qDBConns = createDBConnList();
		if (qDBConns == null) {
			throw new ReportMartException("A Database Connectivity list is required to publish a BQY Document");
		}
		// Section-to-OCE pairs are derived from the connectivity list, so each entry added there
		// yields the section information edited next.
		SectionOCEPair[] sectionOCEPairs = SectionOCEPair.createSectionOCEPairList(qDBConns);
		if (m_io.getBoolean("Would you like to enter BQYSection values?", false))
		{
			sectionOCEPairs = updateBQYSectionInfo(sectionOCEPairs, m_io);
		}

		// Owner change and update follow the load inside one try. If loadBQYDocument itself fails,
		// bqy stays null and nothing is printed; if a later step fails, the loaded document is
		// still printed.
		try {
			bqy = getRepository().loadBQYDocument(docId, name, desc, fileName, browsable, version, publisherRating, sectionOCEPairs);
			// Printing the owner before and after the update shows whether the change to the
			// testowner user took effect.
			System.out.println("Owner Before\t" + bqy.getOwner());
			// update() must follow setOwner so the new owner is persisted, not only set on the
			// local object.
			bqy.setOwner(getAuthentication().getUser("testowner"));
			bqy.update();
			System.out.println("Owner After\t" + bqy.getOwner());
		} catch (ReportMartException rme) {
			rme.printStackTrace();
		}
		if (bqy != null)
			bqy.print();
	}

	/**
	 * Prints its own numbered list with 0) None first; null entries are skipped but keep their
	 * number, so each printed number is the vector index plus one.
	 */
	void doListBqyDocs() throws ReportMartException
	{
		QueryVector bqyVec = getRepository().getQuery().listBQYDocuments();
		System.out.println("\n\n\t" + 0 + ") None");
		for (int i = 0; i < bqyVec.size(); i++)
		{
			Object o = bqyVec.elementAt(i);
			if (o != null)
				System.out.println("\t" + (i + 1) + ") " + ((BaseObject) o).getName());
		}
		System.out.println("\n");
	}


	void doGetBqyDoc()
	throws ReportMartException
	{
		QueryVector bqyVec;
		BQYDocument bqy = null;
		// The default of true makes an empty answer choose from the list.
		if (m_io.getBoolean("Whether from List (true)?", true))
		{
			bqyVec = getRepository().getQuery().listBQYDocuments();
			showObjects(bqyVec);
			int num = m_io.getInt("Select the BQY Document you would like to retrieve");
			if (num == 0)
				return;
			// The list path loads the document by its ObjectID and casts the result to
			// BQYDocument, while the typed-name path below loads it through getBQYDocument.
			BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
			String name = b.getName();
			ObjectID objid = b.getObjectID();
			bqy = (BQYDocument) getRepository().getObjectByID(objid);

		}
		else
		{
			String name = m_io.getString("Enter the name of the BQY document");
			if (name == null)
				return;
			// A null answer returns earlier, so only a non-null name reaches this lookup.
			bqy = getRepository().getBQYDocument(name);
		}

		bqy.print();
	}

	void doChangeBqyDocProperties()
	throws ReportMartException
	{
		QueryVector bqyVec;
		BQYDocument bqy = null;
		bqyVec = getRepository().getQuery().listBQYDocuments();
		showObjects(bqyVec);
		// Picks are one-based with 0 to cancel; the document is then reloaded by name before the
		// change menu receives it.
		int num = m_io.getInt("Select the BQY Document you would like to change");
		if (num == 0)
			return;
		BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
		String name = b.getName();
		bqy = getRepository().getBQYDocument(name);
		// Control returns here only after the change menu's own loop ends.
		new BQYDocPropertiesChangeMenu(m_io, bqy).control();
	}

	void doDeleteBqyDoc()
	throws ReportMartException
	{
		QueryVector bqyVec = getRepository().getQuery().listBQYDocuments();
		showObjects(bqyVec);
		int num = m_io.getInt("Select the BQY Document you would like to Delete");
		if (num == 0)
			return;

		BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
		// Deletes the listed object directly, without loading it again.
		b.delete();
	}

	void doPublishBqyJob() throws ReportMartException
	{
		// Gather BQY Job name, file-name, version, rating
		String name = m_io.getString("\n\nEnter a name for the BQY Job:");
		String fileName = m_io.getString("\nEnter the File name with full path for the BQY job:");
		String desc = m_io.getString("\nEnter the job description (can be null):");
		String version = m_io.getString("\nEnter the version name (<ret> = \"1\"):", "1");
		int publisherRating = m_io.getInt("\nEnter the Publisher Rating (<ret> = 1):", 1);

		// Build the SectionOCE Pairs list
		QDBConnectivityList qDBConns = createDBConnList();
		// An empty connectivity list comes back as null and stops the publish here, before cycles
		// or actions are asked for.
		if (qDBConns == null)
			throw new ReportMartException("A Database Connectivity list is required to publish a BQY Job\n");
		SectionOCEPair[] sectionOCEPairs = SectionOCEPair.createSectionOCEPairList(qDBConns);
		if (m_io.getBoolean("Would you like to enter BQYSection values?", false))
		{
			sectionOCEPairs = updateBQYSectionInfo(sectionOCEPairs, m_io);
		}

		// Build the JobCycle list
		BQYJobCycleList cycles = doJobCycleList(m_session, getRepository(), m_io, null);
		// Build the JobAction list
		BQYJobActionList jobActions = processJobActionList(null, cycles);

		// Pick the CustomCalendar to be included in the Job
		CustomCalendar cal = retrieveCustomCalendar();

		// Every list gathered above goes in one call, so the job is created with its sections,
		// actions, cycles and calendar together.
		BQYJob bqy = getRepository().loadBQYJob(name, desc, fileName, version, publisherRating, sectionOCEPairs, jobActions, cycles, cal);
		if (bqy != null) {
			((BQYJobImpl)bqy).print();
		}

	}

	void doListBqyJobs() throws ReportMartException
	{
		QueryVector bqyVec = null;

		// A true answer selects listBQYJobs and a false answer selects listAllBQYJobs.
		boolean bAllVers = m_io.getBoolean("List multiple versions?", false);

		if (bAllVers) {
			bqyVec = getRepository().getQuery().listBQYJobs();
		} else {
			bqyVec = getRepository().getQuery().listAllBQYJobs();
		}

		// Numbers are printed as index plus one after a 0) None line, matching the one-based picks
		// used elsewhere.
		System.out.println("\n\n\t" + 0 + ") None");
		for (int i = 0; i < bqyVec.size(); i++)
		{
			Object o = bqyVec.elementAt(i);
			System.out.println("\t" + (i + 1) + ") " + ((BaseObject) o).getName());
		}
		System.out.println("\n");
	}

	void doGetBqyJob()
	throws ReportMartException
	{
		String name;
		QueryVector bqyVec;
		BQYJob bqy = null;

		if (m_io.getBoolean("Whether from List?", true))
		{
			// Same choice between listBQYJobs and listAllBQYJobs as in doListBqyJobs.
			boolean bAllVers = m_io.getBoolean("List multiple versions?", false);
			if (bAllVers) {
				bqyVec = getRepository().getQuery().listBQYJobs();
			} else {
				bqyVec = getRepository().getQuery().listAllBQYJobs();
			}

			showObjects(bqyVec);
			int num = m_io.getInt("\nSelect the BQY Job you would like to retrieve:");
			if (num == 0)
				return;
			// Only the name is kept; the job is loaded again by name below.
			BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
			name = b.getName();
		}
		else
		{
			name = m_io.getString("Enter the name of the BQY Job:");
			if (name == null)
			{
				return;
			}
		}

		// Both the list path and the typed-name path end in this name lookup; the result is
		// printed only when it is non-null, through a cast to BQYJobImpl.
		bqy = getRepository().getBQYJob(name);
		if (bqy != null) {
			((BQYJobImpl)bqy).print();
		}

	}

	void doChangeBqyJobProperties()
	throws ReportMartException
	{
		// Always uses listAllBQYJobs; there is no version question here.
		QueryVector bqyVec = getRepository().getQuery().listAllBQYJobs();
		showObjects(bqyVec);
		int num = m_io.getInt("Select the BQY Job you would like to change");
		if (num == 0)
			return;
		BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
		String name = b.getName();
		BQYJob bqyJob = getRepository().getBQYJob(name);
		// The job is reloaded by name, then handed to the change menu, which runs its own loop.
		new BQYJobPropertiesChangeMenu(m_io, bqyJob).control();
	}

	void doDeleteBqyJob()
	throws ReportMartException
	{
		// Display all BQY Jobs for selection.
		QueryVector bqyVec = getRepository().getQuery().listAllBQYJobs();
		showObjects(bqyVec);
		int num = m_io.getInt("Select the BQY Job you would like to Delete:");
		if (num == 0)
			return;

		BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
		// Deletes the listed object directly, without loading it again.
		b.delete();
	}

	void doRunBqyJob()
	throws ReportMartException
	{
		// Get a list of All Jobs.
		QueryVector bqyVec = getRepository().getQuery().listAllBQYJobs();
		showObjects(bqyVec);
		int num = m_io.getInt("Select the BQY Job you would like to Delete:");
		if (num == 0)
			return;

		BaseObject b = (BaseObject) bqyVec.elementAt(num-1);
		String name = b.getName();
		// The job is reloaded by name before it runs, so the run uses the stored job rather than
		// the list entry.
		BQYJob bqyJob = getRepository().getBQYJob(name);

		// Run selected Job and display its output
		BQYJobOutputImpl bqyJobOut = (BQYJobOutputImpl) bqyJob.execute();
		bqyJobOut.print();
	}

	/**
	 * Works like doPublishBqyJob but skips the cycle questions: it builds one fixed cycle in the
	 * root folder. After loading, it sets owner, thin-client view and pregeneration and saves them
	 * with a single update().
	 */
	void doTestBqyJob() throws ReportMartException
	{
		// Gather BQY Job name, file-name, version, rating
		String name = m_io.getString("\n\nEnter a name for the BQY Job:");
		String fileName = m_io.getString("\nEnter the File name with full path for the BQY job:");
		String desc = m_io.getString("\nEnter the job description (can be null):");
		String version = m_io.getString("\nEnter the version name (<ret> = \"1\"):", "1");
		int publisherRating = m_io.getInt("\nEnter the Publisher Rating (<ret> = 1):", 1);

		// Build the SectionOCE Pairs list
		QDBConnectivityList qDBConns = createDBConnList();
		if (qDBConns == null)
			throw new ReportMartException("A Database Connectivity list is required to publish a BQY Job\n");
		SectionOCEPair[] sectionOCEPairs = SectionOCEPair.createSectionOCEPairList(qDBConns);
		if (m_io.getBoolean("Would you like to enter BQYSection values?", false))
		{
			sectionOCEPairs = updateBQYSectionInfo(sectionOCEPairs, m_io);
		}

		// Build a single cycle writing to the root folder
 		Category outputFolder = getRepository().getCategory("/");
 		BQYJobCycleList cycles = new BQYJobCycleList();
		BQYJobCycle c = new BQYJobCycle();
		// With exactly one cycle, the action builder never asks which cycle to use because it asks
		// only when there are two or more, so every action gets cycle number 0.
		c.setName("Cycle#0");
		c.setCategory(outputFolder);
		cycles.addElement(c);

		// Build the JobAction list
		BQYJobActionList jobActions = processJobActionList(null, cycles);

		// Pick the CustomCalendar to be included in the Job
		CustomCalendar cal = retrieveCustomCalendar();

		// Same load call as the publish path, fed the fixed single-cycle list.
		BQYJob bqy = getRepository().loadBQYJob(name, desc, fileName, version, publisherRating, sectionOCEPairs, jobActions, cycles, cal);
		if (bqy != null) {
			bqy.setOwner(getAuthentication().getUser("testowner"));
			bqy.setThinClientView(false);
			// update() comes after all three setters so the owner, view and pregeneration changes
			// are saved together.
			bqy.setPregenerate(PregenEnum.PREGEN_NONE);
			bqy.update();
			((BQYJobImpl)bqy).print();
		}
	}



	/**
	 * Utility method to create a Database connectivity ( Query to OCE mapping )
	 */
	public QDBConnectivityList createDBConnList() throws ReportMartException
	{
    	// Loops over m_action_menu; each Add builds one QDBConnectivity from a section type, a
    	// section name, an optional OCE document, credentials and a prompt mode, then appends it.
    	// Returns null rather than an empty list when nothing was added, and wraps any exception
    	// in ReportMartException.
    	boolean done = false;
    	int menuChoice = -1;
		QDBConnectivityList qDBConnList = new QDBConnectivityList();
		System.out.println("\nCreate a new Query Database Connectivity list");
 		// Loop, adding elements, until done is true
		// For Query Type, look at QueryType menu item
    	try {
    		while (!done) {
    			menuChoice =  m_io.getMenuChoice("\nQuery Database Connectivity List operation choices", m_action_menu);
    			if (menuChoice == 0) {
    				done = true;
    			} else if (menuChoice == 1) {
    				// Add an element
				OCEDocument oceDoc = null;
				// The zero-based position in m_qtype_menu is kept as the type code and stored by
				// setQueryType below.
				int tmpQType = m_io.getMenuChoice("Section Type Choices", m_qtype_menu);
				String queryName = m_io.getString("Enter Name of the Section : ");
    				boolean oce = m_io.getBoolean("Associate an OCEDoc with Query, OlapQuery and DataModel only \n\tWould you like to associate an OCE ?", false);
    				if (oce) {
    					// Get an OCEDoc for the QueryDBConn
	    				System.out.println("\nSelect a published OCE file:  ");
	    				QueryVector ocVec = getRepository().getQuery().listOCEDocuments();
					showObjects(ocVec);
	    				// menuChoice is reused for the OCE pick. Entering 0 sets done and breaks
	    				// out of the whole loop, so the entry being built is dropped and entries
	    				// already added are still returned.
	    				menuChoice = m_io.getInt("Enter OCE file choice:  ");
    	    				if (menuChoice == 0) {
    	    					done = true;
						break;
    	    				} else {
	    					// A pick n selects element n-1, matching the one-based list with 0
	    					// used to stop.
	    					DataObject o = (DataObject) ocVec.elementAt(menuChoice-1);
	    					String name = o.getName();
	    					oceDoc = getRepository().getOCEDocument(name);
    	    				}
    				}

				// Get the username
				String userName = m_io.getString("Enter (optional) database user name (null): ");
				// An empty answer is stored as null, which also skips the password question, so
				// the password stays null.
				if (userName != null && userName.length() == 0)
					userName = null;

				// Get the password
				String password = null;
				if (userName != null) {
					password = m_io.getString("Enter database password: ");
				}

				// An empty answer gives 2, meaning use the credentials entered above, as the
				// prompt text lists.
				int promptUser = m_io.getInt("Prompt user for db user and pass (use default=0, prompt=1, use specified=2)", 2);

				QDBConnectivity qDBConn = new QDBConnectivity();
				qDBConn.setQuery(queryName);
				// The OCE document is set only when one was chosen, leaving the connectivity
				// object's own default otherwise.
				if (oceDoc != null)
					qDBConn.setOCEDoc(oceDoc);
				qDBConn.setDBUsername(userName);
				qDBConn.setDBPassword(password);
				qDBConn.setPromptUser(promptUser);
				qDBConn.setQueryType(tmpQType);
				qDBConnList.addElement(qDBConn);
				qDBConn.print();
    			} else {
    				// No op!
    			}
    		}
    	} catch (Exception e) {
    		// Every failure in the loop, including a bad index from an out-of-range pick, reaches
    		// the caller as a ReportMartException.
    		throw new ReportMartException(e);
    	}
		// Callers test for null to find out whether any entry was added.
		if (qDBConnList.size() > 0) {
			return (qDBConnList);
		} else {
			return null;
		}
	}

	/**
	 * Utility method to create a Database connectivity ( Query to OCE mapping )
	 */
	public static QDBConnectivityList createDBConnectivityList(Repository rep, InputOutput io) throws ReportMartException
	{
		// Static variant for callers that have their own repository and io. Unlike
		// createDBConnList it always asks for an OCE document, asks no section type, fixes the
		// prompt mode at 2, and builds each entry with the five-argument constructor.
		boolean done = false;
		int menuChoice = -1;
		OCEDocument oceDoc = null;
		QDBConnectivityList qDBConnList = new QDBConnectivityList();
		String queryName = null;

		System.out.println("\nCreate a new Query Database Connectivity list");

		// Loop, adding elements, until done is true
		// For Query Type, look at QueryType menu item
	try {
		while (!done) {
			menuChoice =  io.getMenuChoice("\nQuery Database Connectivity List operation choices", m_action_menu);
			if (menuChoice == 0) {
				done = true;
			} else if (menuChoice == 1) {
				// Add an element
				queryName = io.getString("Enter Name of Query (Section): ");
					System.out.println("\nSelect a published OCE file:  ");
			QueryVector ocVec = rep.getQuery().listOCEDocuments();
			// A null OCE list ends the whole loop; whatever was added before is returned, or null
			// when nothing was.
			if (ocVec == null)
			{
				System.out.println("You must first publish an OCE document!");
			   done = true;
				break;
			}
				System.out.println("\n\n\t" + 0 + ") None");
				for (int j = 0; j < ocVec.size(); j++)
				{
					Object o = ocVec.elementAt(j);
					System.out.println("\t" + (j + 1) + ") " + ((BaseObject) o).getName());
				}
				System.out.println("\n");

				// Entering 0 sets done and breaks out of the loop, dropping the entry being built.
				menuChoice = io.getInt("Enter OCE file choice:  ");
					if (menuChoice == 0) {
						done = true;
					break;
					} else {
					DataObject o = (DataObject) ocVec.elementAt(menuChoice-1);
					String name = o.getName();
			  oceDoc = rep.getOCEDocument(name);
					}

			// Get the username
			String userName = io.getString("Enter (optional) database user name (null): ");
			// An empty user name is stored as null and the password question is skipped, as in
			// createDBConnList.
			if (userName != null && userName.length() == 0) {
				userName = null;
			}

			// Get the password
			String password = null;
			if (userName != null) {
				password = io.getString("Enter database password: ");
			}

			// Set the promptUser value to 2 (use username and password)
			int promptUser = 2;

			QDBConnectivity qDBConn = new QDBConnectivity(queryName, oceDoc, userName, password, promptUser);
			qDBConnList.addElement(qDBConn);
			qDBConn.print();
			} else {
				// No op!
			}
		}
	} catch (Exception e) {
		throw new ReportMartException(e);
	}
		if (qDBConnList.size() > 0) {
			return (qDBConnList);
		} else {
			return null;
		}
	}

	/**
	 * Utility method to create a list of BQYJobAction objects
	 */
	public static BQYJobActionList doJobActionList(Session session, InputOutput io, BQYJobActionList theList, BQYJobCycleList cycles) throws ReportMartException
	{
		// Static builder for a job action list. It works on a copied Vector and builds a fresh
		// BQYJobActionList at the end, so the list passed in is read but never changed. Its
		// defaults differ from processJobActionList: format 2, save-results false, no EmailOptions
		// unless the action emails, and drop-and-recreate false.
		boolean done = false;
		int menuChoice = -1;
		Vector actionList = null;

		// A null or empty list starts from nothing; otherwise the current actions are printed and
		// copied in their original order.
		if (theList == null || theList.size() <= 0) {
			actionList = new Vector();
		} else {
			System.out.println("\nCurrent action list:\n");
			theList.print();
			System.out.println("\n");
			actionList = new Vector(theList.size());
			for (int j = 0; j < theList.size(); j++) {
				actionList.addElement(theList.elementAt(j));
			}
		}
		// Loop, adding elements, until done is true
		while (!done) {
			// Each pass reads one operation: 0 ends, 1 adds an action, 2 clears the list, 3 prints
			// the list.
			menuChoice =  io.getMenuChoice("\nJob Action List Operations", m_jobaction_menu);

			if (menuChoice == 0) {
				done = true;
			} else if (menuChoice == 1) {
				// Vars to gather info.
				String sectionName = null;
				String queryName = null;
				int cycleNo = 0;
				OutputDirPhysicalResource outputFolder = null;
				PrinterPhysicalResource pr = null;
				int format = 2;
				boolean saveWithDoc = false;
				boolean compressed = false;
				int orientation = 1;
				String outputFileName = null;
				boolean appendCycleName = false;
				boolean appendDate = false;
				EmailOptions eMailOptions = null;
				String tableName = null;
				boolean tableNameDate = false;
				boolean tableDelRecr = false;
				String grantAccessToUser = null;

				// Get the cycleNumber
				if (cycles != null && cycles.size() > 1) {
					Vector vec = new Vector(cycles.size());
					for (int i = 0 ; i < cycles.size() ; i++) {
						vec.addElement(cycles.elementAt(i).getName());
					}
					cycleNo = io.getMenuChoice("Select the cycle", vec);
					vec = null;
				}

				// Get the action type
				menuChoice = io.getMenuChoice("Enter Action Type", m_action_type_menu);
				// To avoid sparse array in the menu, increment the selection choice
				// so 0 actually corresponds to the first item and not done
				++menuChoice;

				// Check for optional info: sectionName, queryName, format
				if (menuChoice == 4 || menuChoice == 5 || menuChoice == 7) {
					sectionName = io.getString("Enter section name:");
				}

				// Codes 9 and 10 process a named query; code 3 and code 11 reuse queryName further
				// down for other values.
				if (menuChoice == 9 || menuChoice == 10) {
					queryName = io.getString("Enter Name of Query: ");
				}

				// Only the section email and export actions choose a format; every other action
				// keeps the default format code.
				if (menuChoice == 7 || menuChoice == 5) {
					format = 1 + io.getMenuChoice("Select Format", m_format_menu);
				}

				// Check destination folder, if applicable
				if (menuChoice == 1 || menuChoice == 2 || menuChoice == 7 || menuChoice == 5 || menuChoice == 8) {
					System.out.println(" Please choose the output folder path by selecting the appropriate physical resource ");
					QueryVector sr = OutputDirPhysicalResourceImpl.getOutputDirPhysicalResources (session, Boolean.FALSE);
					System.out.println("\n\n\t" + 0 + ") None");
					for (int j = 0; j < sr.size(); j++)
					{
						Object o = sr.elementAt(j);
						System.out.println("\t" + (j + 1) + ") " + ((PhysicalResource) o).getName());
					}
					System.out.println("\n");

					int folderChoice = io.getInt("Enter output folder path choice:  ");
					if (folderChoice != 0) {
						// A pick n selects element n-1 of the resource list printed above.
						outputFolder = (OutputDirPhysicalResource) sr.elementAt(folderChoice-1);
					}
				}

				// Every file-writing action, plus the register action 3, gets an output file name
				// and the two append options.
				if (menuChoice == 1 || menuChoice == 2 || menuChoice == 3 ||
					menuChoice == 7 || menuChoice == 5 || menuChoice == 8) {
					outputFileName = io.getString("Enter output file name: ");
					appendCycleName = io.getBoolean("Append cycle name to output file name?", false);
					appendDate = io.getBoolean("Append date to output file name?", false);
				}

				// Only the three save actions ask about saving results with the document and
				// compression.
				if (menuChoice == 1 || menuChoice == 2 || menuChoice == 3) {
					saveWithDoc = io.getBoolean("Save results with BQY?", false);
					compressed = io.getBoolean("Save compressed?", false);
				}

				if (menuChoice == 3) {
					// The register action stores its unique name in the query field of the action.
					queryName = io.getString("Unique name: ");
				}

				// Prompt for the FTP password (the value is not used)
				if (menuChoice == 1) {
					// The answer is read and discarded, so the prompt is shown but nothing is
					// stored.
					io.getString("Enter password for FTP Site (optional): ");
				}

				// Get printer
				if (menuChoice == 4) {
					System.out.println(" Please choose the printer by selecting the appropriate physical resource ");
					QueryVector sr = PrinterPhysicalResourceImpl.getPrinterPhysicalResources (session);
					for (int j = 0; j < sr.size(); j++)
					{
						Object o = sr.elementAt(j);
						System.out.println("\t" + (j + 1) + ") " + ((PhysicalResource) o).getName());
					}
					System.out.println("\n");

					int printerChoice = io.getInt("Enter printer choice:  ");
					if (printerChoice != 0) {
						pr = (PrinterPhysicalResource) sr.elementAt(printerChoice-1);
					}

					// Stored as entered; an empty answer gives 1, portrait.
					orientation =  io.getInt("Printer page orientation: [1=PORTRAIT (default); 2=LANDSCAPE]: ", 1);
				}

				// Email options
				if (menuChoice == 6 || menuChoice == 5) {
					System.out.println("Email options");
					String to = io.getString("To: ");
					String cc = io.getString("Cc: ");
					String bcc = io.getString("Bcc: ");
					String subject = io.getString("Subject: ");
					boolean sendFile =  io.getBoolean("Send File?", false);
					saveWithDoc =  io.getBoolean("Send Results?", false);
					String addMessage = io.getString("Additional Message: ");
					eMailOptions = new EmailOptions();
					eMailOptions.setTo(to);
					eMailOptions.setCc(cc);
					eMailOptions.setBcc(bcc);
					eMailOptions.setSubject(subject);
					eMailOptions.setSendFile(sendFile);
					eMailOptions.setAdditionalMessage(addMessage);
				}

				// Only code 10 sends results to a table, so only it asks for the table options.
				if (menuChoice == 10) {
					System.out.println("Process to Table options");
					tableName = io.getString("Enter table name: ");
					tableNameDate = io.getBoolean("Append date to table name?", false);
					tableDelRecr = io.getBoolean("Drop and recreate before inserting?", false);
					grantAccessToUser = io.getString("Grant table access to (enter list separated with blanks):");
				}

				// Custom script: the language goes into the section, the statement into the query
				if (menuChoice == 11) {
					// Any number other than 1 gives JAVA_SCRIPT; for example 2 and 7 both do.
					sectionName =  io.getInt("Enter script language [1=BSCRIPT; 2=JAVA_SCRIPT]: ", 1) == 1 ? "BSCRIPT" : "JAVA_SCRIPT";
					queryName = io.getString("Enter custom script command/statement: ");
				}

				// Instantiate new Action
				BQYJobAction action = new BQYJobAction();
				action.setCycleNumber(cycleNo);
				action.setAction(menuChoice);
				action.setSection(sectionName);
				action.setQuery(queryName);
				action.setFormat(format);
				if (outputFolder != null)
					action.setOutputFileFolderPath(outputFolder);
				action.setOutputFileName(outputFileName);
				action.setOutputFileAppendIdAndCycleName (appendCycleName);
				action.setOutputFileAppendDate(appendDate);
				action.setSaveResultsWithDocument(saveWithDoc);
				action.setSaveCompressed(compressed);
				if (pr != null)
					action.setPrinterTarget(pr);
				action.setPrinterOrientation(orientation);
				action.setEmailOptions(eMailOptions);
				action.setProcessToTableName(tableName);
				action.setProcessToTableAppendDate(tableNameDate);
				action.setProcessToTableDeleteAndRecreate(tableDelRecr);
				action.setProcessToTableGrantAccessTo(grantAccessToUser);

				actionList.addElement(action);
			} else if (menuChoice == 2) {
				// Clears the copied actions as well as the new ones.
				actionList.removeAllElements();
			} else if (menuChoice == 3) {
				for (int i=0;i<actionList.size();i++)
                		((BQYJobAction)actionList.elementAt(i)).print();
			}
		}
		// The result is a new list built from the working Vector, in the order actions were added.
		theList = new BQYJobActionList();
		for (int i = 0 ; i < actionList.size() ; i++) {
			theList.addElement((BQYJobAction)actionList.elementAt(i));
		}
		actionList = null;
		return theList;
	}

	/**
	 * Utility method to create a Vector of BQYJobCycle objects
	 */
	public static BQYJobCycleList doJobCycleList(Session session, Repository rep, InputOutput io, BQYJobCycleList theList) throws ReportMartException
	{
		// Builds or edits a list of job cycles. Unlike the action builders it changes the list
		// passed in, so the caller sees additions and clears even before this method returns.
		boolean done = false;
		int menuChoice = -1;

		if (theList != null && theList.size() > 0) {
			System.out.println("Current cycles:");
			theList.print();
		}

		// Modify the given list, or create a new one if none was given
		BQYJobCycleList jobCycles = null;
		// A given list is edited in place; only a null argument gets a new list.
		if (theList != null) {
			jobCycles = (BQYJobCycleList) theList;
		} else {
			jobCycles = new BQYJobCycleList();
		}

		// Loop, adding elements, until done is true
    	while (!done) {
    		menuChoice =  io.getMenuChoice(m_cycle_menu_heading, m_cycle_menu);
    	    switch (menuChoice) {
    			case 1:
    				// Add an element
    				String cycleName = io.getString("Cycle name: ");
    				String folderId = null;
    				Category c = null;
    				// Repeats the folder question until a folder is obtained. retrieveFolder
    				// returns null only when creating with a null path or when addCategory returns
    				// null; picking 0 from the existing folders returns the root, which ends this
    				// loop.
    				while (folderId == null) {
	    				c = retrieveFolder(session, rep, io);
						if (c != null) {
							// folderId serves only as the loop's done flag; the cycle stores the
							// Category itself.
							folderId = c.getObjectID().toString();
						} else {
							System.out.println("You must supply an output folder!");
						}
					}

    				BQYJobCycle bqyJobCycle = new BQYJobCycle();
    				bqyJobCycle.setName(cycleName);
    				bqyJobCycle.setCategory(c);
    				jobCycles.addElement(bqyJobCycle);
    				break;

    			case 2:	// Delete all elements
    				jobCycles.removeAllElements();
    				break;

				case 3:
					System.out.println("Current cycles:");
					jobCycles.print();
					System.out.println("\n");
					break;

				case 0:
					done = true;
					break;

    		}	// end switch
    	}	// end while loop
 		// Returns the same object that was passed in when one was given.
 		return jobCycles;
	}

	/**
	 * Utility method to create a list of BQYJobAction objects
	 */
	public BQYJobActionList processJobActionList(BQYJobActionList theList, BQYJobCycleList cycles) throws ReportMartException
	{
		// Instance twin of doJobActionList that reads m_io and m_session instead of parameters.
		// Its defaults differ: format 1, save-results true, an EmailOptions object on every
		// action, and drop-and-recreate true. It copies the input into a Vector and returns a new
		// list, so the list passed in is not changed.
		boolean done = false;
		int menuChoice = -1;
		Vector actionList = null;

		if (theList == null || theList.size() <= 0) {
			actionList = new Vector();
		} else {
			System.out.println("\nCurrent action list:\n");
			theList.print();
			System.out.println("\n");
			actionList = new Vector(theList.size());
			for (int j = 0; j < theList.size(); j++) {
				actionList.addElement(theList.elementAt(j));
			}
		}
		// Loop, adding elements, until done is true
		while (!done) {
			menuChoice =  m_io.getMenuChoice("\nJob Action List Operations", m_jobaction_menu);

			if (menuChoice == 0) {
				done = true;
			} else if (menuChoice == 1) {
				// Vars to gather info.
				String sectionName = null;
				String queryName = null;
				int cycleNo = 0;
				OutputDirPhysicalResource outputFolder = null;
				PrinterPhysicalResource pr = null;
				int format=1;
				boolean saveWithDoc = true;
				boolean compressed = false;
				int orientation = 1;
				String outputFileName = null;
				boolean appendCycleName = false;
				boolean appendDate = false;
				// A new EmailOptions per action means every action carries non-null email options,
				// left empty unless the action emails.
				EmailOptions eMailOptions = new EmailOptions();
            String tableName = null;
            boolean tableNameDate = false;
            // The process-to-table question below replaces this default for action code 10, so it
            // matters only for other action types.
            boolean tableDelRecr = true;
            String grantAccessToUser = null;

				// Get the cycleNumber
				if (cycles != null && cycles.size() > 1) {
					Vector vec = new Vector(cycles.size());
					for (int i = 0 ; i < cycles.size() ; i++) {
						vec.addElement(cycles.elementAt(i).getName());
					}
					// The zero-based pick is the cycle number; with one cycle or none this
					// question is skipped and 0 is kept.
					cycleNo = m_io.getMenuChoice("Select the cycle", vec);
					vec = null;
				}

				// Get the action type
				menuChoice = m_io.getMenuChoice("Enter Action Type", m_action_type_menu);
				// For example, Save to FTP at position 0 becomes action code 1.
				++menuChoice; // avoid sparse array in the menu, increment the selection choice

				// Check for optional info: sectionName, queryName, format
				if (menuChoice == 4 || menuChoice == 5 || menuChoice == 7) {
					sectionName = m_io.getString("Enter section name:");
				}

				if (menuChoice == 9 || menuChoice == 10) {
					queryName = m_io.getString("Enter Name of Query: ");
				}

				if (menuChoice == 7 || menuChoice == 5) {
					// For example, picking PDF at position 5 stores format 6.
					format = 1 + m_io.getMenuChoice("Select Format", m_format_menu);
				}

				// Check destination folder, if applicable
				if (menuChoice == 1 || menuChoice == 2 || menuChoice == 7 || menuChoice == 5 || menuChoice == 8) {
					System.out.println(" Please choose the output folder path by selecting the appropriate physical resource ");
					// Passed as the second argument of getOutputDirPhysicalResources, the same
					// Boolean.FALSE the static builder passes.
					Boolean publicShare = Boolean.FALSE;
					QueryVector sr = OutputDirPhysicalResourceImpl.getOutputDirPhysicalResources(m_session, publicShare);
					System.out.println("\n\n\t" + 0 + ") None");
					for (int j = 0; j < sr.size(); j++)
					{
						Object o = sr.elementAt(j);
						System.out.println("\t" + (j + 1) + ") " + ((PhysicalResource) o).getName());
					}
					System.out.println("\n");

					int folderChoice = m_io.getInt("Enter output folder path choice:  ");
					if (folderChoice != 0) {
						// A pick n selects element n-1; 0 leaves the folder unset.
						outputFolder = (OutputDirPhysicalResource) sr.elementAt(folderChoice-1);
					}
				}

				if (menuChoice == 1 || menuChoice == 2 || menuChoice == 3 ||
					menuChoice == 7 || menuChoice == 5 || menuChoice == 8) {
					outputFileName = m_io.getString("Enter output file name: ");
					appendCycleName = m_io.getBoolean("Append cycle name to output file name?", false);
					appendDate = m_io.getBoolean("Append date to output file name?", false);
				}

				if (menuChoice == 1 || menuChoice == 2 || menuChoice == 3) {
					// Overrides the true default only for the three save actions.
					saveWithDoc = m_io.getBoolean("Save results with BQY?", false);
					compressed = m_io.getBoolean("Save compressed?", false);
				}

				if (menuChoice == 3) {
					queryName = m_io.getString("Unique name: ");
				}

				// Prompt for the FTP password (the value is not used)
				if (menuChoice == 1) {
					m_io.getString("Enter password for FTP Site (optional): ");
				}

				// Get printer
				if (menuChoice == 4) {
					System.out.println(" Please choose the printer by selecting the appropriate physical resource ");
					QueryVector sr = PrinterPhysicalResourceImpl.getPrinterPhysicalResources (m_session);
					for (int j = 0; j < sr.size(); j++)
					{
						Object o = sr.elementAt(j);
						System.out.println("\t" + (j + 1) + ") " + ((PhysicalResource) o).getName());
					}
					System.out.println("\n");

					int printerChoice = m_io.getInt("Enter printer choice:  ");
					if (printerChoice != 0) {
						// The printer list is printed without a 0) None line, yet 0 still means no
						// printer.
						pr = (PrinterPhysicalResource) sr.elementAt(printerChoice-1);
					}

					orientation =  m_io.getInt("Printer page orientation: [1=PORTRAIT (default); 2=LANDSCAPE]: ", 1);
				}

				// Email options
				if (menuChoice == 6 || menuChoice == 5) {
					System.out.println("Email options");
					String to = m_io.getString("To: ");
					String cc = m_io.getString("Cc: ");
					String bcc = m_io.getString("Bcc: ");
					String subject = m_io.getString("Subject: ");
					boolean sendFile =  m_io.getBoolean("Send File?", false);
					// Stored in saveWithDoc, so for email actions it replaces the true default.
					saveWithDoc =  m_io.getBoolean("Send Results?", false);
					String addMessage = m_io.getString("Additional Message: ");
					eMailOptions.setTo(to);
					eMailOptions.setCc(cc);
					eMailOptions.setBcc(bcc);
					eMailOptions.setSubject(subject);
					eMailOptions.setSendFile(sendFile);
					eMailOptions.setAdditionalMessage(addMessage);
				}

            if (menuChoice == 10) {
               System.out.println("Process to Table options");
               tableName = m_io.getString("Enter table name: ");
               tableNameDate = m_io.getBoolean("Append date to table name?", false);
               tableDelRecr = m_io.getBoolean("Drop and recreate before inserting?", false);
               grantAccessToUser = m_io.getString("Grant table access to (enter list separated with blanks):");
            }

				// Custom script: the language goes into the section, the statement into the query
				if (menuChoice == 11) {
					// Any number other than 1 gives JAVA_SCRIPT.
					sectionName =  m_io.getInt("Enter script language [1=BSCRIPT; 2=JAVA_SCRIPT]: ", 1) == 1 ? "BSCRIPT" : "JAVA_SCRIPT";
					queryName = m_io.getString("Enter custom script command/statement: ");
				}

				// Instantiate new Action
				BQYJobAction action = new BQYJobAction();
				// All fields are set on every action; fields not asked about keep the defaults
				// declared for this pass.
				action.setCycleNumber(cycleNo);
				action.setAction(menuChoice);
				action.setSection(sectionName);
				action.setQuery(queryName);
				action.setFormat(format);
				if (outputFolder != null)
					action.setOutputFileFolderPath(outputFolder);
				action.setOutputFileName(outputFileName);
				action.setOutputFileAppendIdAndCycleName (appendCycleName);
				action.setOutputFileAppendDate(appendDate);
				action.setSaveResultsWithDocument(saveWithDoc);
				action.setSaveCompressed(compressed);
				if (pr != null)
					action.setPrinterTarget(pr);
				action.setPrinterOrientation(orientation);
				action.setEmailOptions(eMailOptions);
				action.setProcessToTableName(tableName);
				action.setProcessToTableAppendDate(tableNameDate);				
				action.setProcessToTableDeleteAndRecreate(tableDelRecr);
				action.setProcessToTableGrantAccessTo(grantAccessToUser);

				actionList.addElement(action);
			} else if (menuChoice == 2) {
				actionList.removeAllElements();
			} else if (menuChoice == 3) {
				for (int i=0;i<actionList.size();i++)
                		((BQYJobAction)actionList.elementAt(i)).print();
			}
		}
		// A new list is returned; the list passed in is read but not changed.
		theList = new BQYJobActionList();
		for (int i = 0 ; i < actionList.size() ; i++) {
			theList.addElement((BQYJobAction)actionList.elementAt(i));
		}
		actionList = null;
		return theList;
	}

	/**
 	 * Utility function to create a new folder or to pick an existing one from a list
 	 */
	protected static Category retrieveFolder(Session session, Repository rep, InputOutput io) throws ReportMartException
	{
 		// Either creates a folder at a typed path or lists the folders found under the root and
 		// returns the one picked. An empty answer gives 2, choose existing, and a pick of 0
 		// returns the root folder itself.
 		Category category = null;
 		QueryVector folderVec= null;
		String categoryPath = null;
		int menuChoice = -1;			// option from menu

		menuChoice = io.getInt("Create a new folder?[1=Create new; 2=Choose from existing (default)]", 2);

		if (menuChoice == 1) {
			categoryPath = io.getString("\n\nEnter the full path for the Folder to be Created:");
			// A null path returns null without creating anything; doJobCycleList then asks again.
			if (categoryPath == null)
				return null;
			category = rep.addCategory(categoryPath);
		} else {
			Category parent = rep.getCategory("/");
			// Searches from the root for objects of the category type; the results are printed and
			// picked with one-based numbers.
			folderVec = rep.getQuery().search(parent, null, ObjectType.getCategory(session), null, null, null, false, null, true, false, true, Boolean.FALSE);
        	System.out.println("\n\n\t" + 0 + ") None");
        	for (int i = 0; i < folderVec.size(); i++) {
            	Object o = folderVec.elementAt(i);
            	System.out.println("\t" + (i + 1) + ") " + ((BaseObject) o).getName());
        	}
        	System.out.println("\n");
        	int num = io.getInt("\n\nEnter your choice");
			if (num == 0) {
				return parent;
			} else {
	        	// A pick n selects element n-1 and casts it to Category.
	        	category = (Category) folderVec.elementAt(num-1);
			}
		}
		return category;
	}

	/**
 	 * Utility function to pick a CustomCalendar object from the list of existing ones
 	 */
	protected CustomCalendar retrieveCustomCalendar() throws ReportMartException {
		// Lists the scheduler's custom calendars and returns the one picked. Elements that are not
		// CustomCalendar are not printed but keep their place, so the printed numbers are still
		// index plus one.
		CustomCalendar customCalendar = null;
		QueryVector elements = m_session.getScheduler().listCustomCalendars();
		// A null list returns null, and the job publish methods pass that null on to loadBQYJob.
		if (elements == null) {
		      System.out.println("You must first create a CustomCalendar to use!");
			return null;
		}

		System.out.println("Existing CustomCalendars\n");
		for (int i = 0; i < elements.size(); i++)
		{
			Object o = elements.elementAt(i);
			if (o instanceof CustomCalendar)
				System.out.println((i + 1) + ") " + ((CustomCalendar) o).getName());
		}
		int num = m_io.getInt("\n\nEnter your choice:");
		// The pick n is mapped to element n-1 and cast to CustomCalendar.
		customCalendar = (CustomCalendar) elements.elementAt(num-1);

		return customCalendar;
	}



	/**
		* Utility function to change SectionOCEPair Properties
		*/
	public static SectionOCEPair[] doOCEProperties(SectionOCEPair[] pairs, boolean multipleBIs, Repository rep, InputOutput io) throws ReportMartException
	{
		// Runs the mapping menu over an existing pairs array. Cases 2 to 4 edit one selected pair
		// in place, and case 5 walks every pair. The array is returned afterwards, and any
		// exception is wrapped in ReportMartException.
		boolean change = false;
		boolean done = false;
		boolean changeFlags = false;
		SectionOCEPair pair = null;
		Object o = null;
		int menuChoice = -100;
	try {
		while (menuChoice != 0) {
				menuChoice =  io.getMenuChoice(m_oce_menu_heading, m_oce_menu);
				switch (menuChoice) {
					case 0:
						break;
					case 1:	// Display
						System.out.println("\n");
						for (int i = 0; i < pairs.length; i++) {
							pairs[i].print();
						}
						System.out.println("\n\n");
						break;
					case 2:	// Change section name
						// selectOCEPair returns null for a pick of 0, which skips the edit.
						pair = selectOCEPair(pairs,io);
						if (pair != null) {
							change = io.getBoolean("Would you like to change the section name?", false);
							if (change) {
								// The default is an empty string, so an empty answer stores ""
								// rather than null.
								String sectionName = io.getString("\nEnter new Section name: ", "");
								pair.setSectionName(sectionName);
								changeFlags = true;
							}
						}
						break;
					case 3:
						//Change DB username/password properties
						/**
							The password will be set to null if username is null
						*/
						pair = selectOCEPair(pairs,io);
						// Rules for credentials: an empty user name is stored as null, and
						// clearing the user name also clears the password. The password can be
						// changed on its own only when the user name is left unchanged.
						if (pair != null) {
							String tmpPassword = null;
							String tmpUsername = null;
							System.out.println("DB user name: " + pair.getDBUserName());
							change = io.getBoolean("Would you like to change the DB user name?", false);
							if (change) {
								tmpUsername = io.getString("\nEnter new DB user name: ");
								if (tmpUsername != null && tmpUsername.length() == 0)
									tmpUsername = null;
								pair.setDBUserName(tmpUsername);
								changeFlags = true;
								// With a real user name the password question follows; with a null
								// one the password is set to that same null.
								if (tmpUsername != null) {
									System.out.println("DB password: " + pair.getDBPassword());
									change = io.getBoolean("Would you like to change the DB password?", false);
									if (change) {
										tmpPassword = io.getString("\nEnter new DB password: ");
										if (tmpPassword != null && tmpPassword.length() == 0)
											tmpPassword = null;
										pair.setDBPassword(tmpPassword);
										changeFlags = true;
									}
								} else {
									// Username is null
									pair.setDBPassword(tmpUsername);
								}
							} else {
								System.out.println("DB password: " + pair.getDBPassword());
								change = io.getBoolean("Would you like to change the DB password?", false);
								if (change) {
									tmpPassword = io.getString("\nEnter new DB password: ");
									if (tmpPassword != null && tmpPassword.length() == 0)
										tmpPassword = null;
									pair.setDBPassword(tmpPassword);
									changeFlags = true;
								}
							}
							// Toggle rule: 0 becomes 1 and any other value becomes 0, so a stored
							// 2 turns into 0.
							int promptForDBInfo = pair.getPromptForDBInfo();
							String promptStr = "Prompt for DB info flag (1 is true): " + promptForDBInfo;
							System.out.println(promptStr);
							change = io.getBoolean("Would you like to toggle the flag?", false);
							if (change) {
								if (promptForDBInfo == 0) {
									promptForDBInfo = 1;
								} else {
									promptForDBInfo = 0;
								}
								pair.setPromptForDBInfo(promptForDBInfo);
								changeFlags = true;
							}
						}
						break;
					case 4:
						// Change section OCEDoc
						pair = selectOCEPair(pairs,io);
						if (pair != null) {
							// The flag is flipped, not typed, so one yes always reverses the
							// current value.
							boolean oceEnabled = pair.isOCEEnabled();
							System.out.println("Section is OCE enabled? (true is enabled): " + oceEnabled);
							change = io.getBoolean("Would you like to toggle the flag?", false);
							if (change) {
								if (oceEnabled) {
									oceEnabled = false;
								} else {
									oceEnabled = true;
								}
								pair.setOCEEnabled(oceEnabled);
								changeFlags = true;
							}

							change = io.getBoolean("Would you like to change the OCE document?", false);
							if (change) {
								System.out.println("Select a published OCE file to use:  ");
								OCEDocument oc = null;
			QueryVector ocVec = rep.getQuery().listOCEDocuments();
			// A null list leaves this case through break; the menu loop keeps running.
			if (ocVec == null)
			{
				System.out.println("You must first publish an OCE document!");
				break;
			}
				System.out.println("\n\n\t" + 0 + ") None");
				for (int i1 = 0; i1 < ocVec.size(); i1++)
				{
					o = ocVec.elementAt(i1);
					System.out.println("\t" + (i1 + 1) + ") " + ((BaseObject) o).getName());
				}
				System.out.println("\n");

								int oceChoice = io.getInt("Enter OCE file choice:  ");
								// A pick of 0 leaves this case through break with the document
								// unchanged; the flag change above is kept.
								if (oceChoice == 0) {
									break;
 								} else {
									o =  ocVec.elementAt(oceChoice-1);
									String name = ((DataObject) o).getName();
									oc = rep.getOCEDocument(name);
									// The pair stores the ObjectID of the document loaded by name,
									// not the document object.
									pair.setOCEDocument((oc.getObjectID()));
									changeFlags = true;
                         }
							}
						}
						break;
					case 5:
						// The returned array replaces pairs, so later cases in this loop work on
						// it.
						pairs = updateBQYSectionInfo(pairs, io);
						break;
				}
			}
		} catch (Exception e) {
			// Converts every failure, including a bad pick index, into the method's declared
			// exception type.
			throw new ReportMartException(e);
		}
		return pairs;
	}

	/**
	 * Prints the section names numbered from 1 after a 0) None line and returns the pair picked.
	 * Returns null when the array is null or the pick is 0 or below; a pick n returns pairs[n-1].
	 */
	public static SectionOCEPair selectOCEPair(SectionOCEPair[] pairs, InputOutput io) {
		int num = 0;
		SectionOCEPair pair = null;
 		if (pairs != null) {
			System.out.println("\nSections Associated With This BQY\n");
			System.out.println("\n\n\t" + 0 + ") None");
			for (int i = 0; i < pairs.length; i++)
			{
				System.out.println("\t" + (i + 1) + ") " + pairs[i].getSectionName());
			}
			System.out.println("\n");

			num = io.getInt("Enter OCE section choice:  ");
			if (num > 0) {
				pair = pairs[num-1];
			}
 		}
		return pair;
	}

	/**
	 * Walks every pair in order, asking in turn about name, type and the OCE, thin-client and
	 * processable flags. Each pair is changed in place and the same array is returned.
	 */
	public static SectionOCEPair[] updateBQYSectionInfo(SectionOCEPair[] SectionOCEPairsList, InputOutput io) throws ReportMartException {
		int menuChoice = 0;
		SectionOCEPair aSectionOCEPair = null;
		// EMPTY_LIST is tested by identity, so only that shared instance or null skips the walk;
		// any other array, even one of length zero, goes through the loop.
		if (SectionOCEPairsList == null || SectionOCEPairsList == SectionOCEPair.EMPTY_LIST) {
			return SectionOCEPairsList;
		}
		int numSystems = 0;
		boolean changeFlags = false;
		boolean change = false;
		for (int i = 0; i < SectionOCEPairsList.length; i++) {
			aSectionOCEPair = SectionOCEPairsList[i];
			System.out.println("\n\n" + "SectionOCEPair " + (i+1) + ":\n");
			System.out.println("\n\n");	// add some space between report columns
			aSectionOCEPair.print();
			System.out.println("\nSection name is " + aSectionOCEPair.getSectionName());
			change = io.getBoolean("Would you like to change the section name?", false);
			if (change) {
				// The default is an empty string, so an empty answer stores "" as the section
				// name.
				String sectionName = io.getString("\nEnter new Section name (null is empty string): ", "");
				aSectionOCEPair.setSectionName(sectionName);
				changeFlags = true;
			}

			System.out.println("\nSection type is " + aSectionOCEPair.getSectionType());
			change = io.getBoolean("Would you like to change the section type?", false);
			if (change) {
				// The default is 0, so an empty answer stores section type 0.
				int sectionType = io.getInt("\nEnter new Section type value (null is 0): ", 0);
				aSectionOCEPair.setSectionType(sectionType);
				changeFlags = true;
			}

			// Each of the three flags is shown and then flipped only on a yes, so one yes always
			// reverses the current value.
			boolean oceEnabled = aSectionOCEPair.isOCEEnabled();
			System.out.println("Section is OCE enabled? (true is enabled): " + oceEnabled);
			change = io.getBoolean("Would you like to toggle the flag?", false);
			if (change) {
				if (oceEnabled) {
					oceEnabled = false;
				} else {
					oceEnabled = true;
				}
				aSectionOCEPair.setOCEEnabled(oceEnabled);
				changeFlags = true;
			}

			boolean thinClientEnabled = aSectionOCEPair.isThinClientEnabled();
			System.out.println("Section is ThinClient enabled? (true is enabled): " + thinClientEnabled);
			change = io.getBoolean("Would you like to toggle the flag?", false);
			if (change) {
				if (thinClientEnabled) {
					thinClientEnabled = false;
				} else {
					thinClientEnabled = true;
				}
				aSectionOCEPair.setThinClientEnabled(thinClientEnabled);
				changeFlags = true;
			}

			boolean processable = aSectionOCEPair.isProcessable();
			System.out.println("Section is processable? (true is enabled): " + processable);
			change = io.getBoolean("Would you like to toggle the flag?", false);
			if (change) {
				if (processable) {
					processable = false;
				} else {
					processable = true;
				}
				aSectionOCEPair.setProcessable(processable);
				changeFlags = true;
			}

		}
		// Returns the same array that came in, with its pairs changed in place.
		return SectionOCEPairsList;
	}
	
}
