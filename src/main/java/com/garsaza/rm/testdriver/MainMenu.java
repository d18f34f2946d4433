/*
 * Runs an interactive console test driver. control() shows the top-level menu through the shared
 * InputOutput and hands each numbered choice to a submenu object built with that same InputOutput,
 * until the user picks 0. Connection settings and the Session are kept in static fields, so every
 * MainMenu instance reads and writes the same values. Every submenu except Connection and Session
 * is refused until setSession has stored a non-null Session. The remaining helpers prompt for
 * uploads, object attributes, dates and distribution settings, or list repository and scheduler
 * objects as numbered choices, with showObjects printing the numbers that getFolder maps back to
 * vector positions.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.Authentication;
import com.garsaza.rm.Authorization;
import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.CustomCalendar;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.DistributionInfo;
import com.garsaza.rm.DistributionInfoImpl;
import com.garsaza.rm.ExternallyTriggeredEvent;
import com.garsaza.rm.Group;
import com.garsaza.rm.GroupImpl;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.PhysicalResource;
import com.garsaza.rm.QueryImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RecurringEvent;
import com.garsaza.rm.ReportMartEntity;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.Role;
import com.garsaza.rm.RoleAccessor;
import com.garsaza.rm.RoleAccessorImpl;
import com.garsaza.rm.RoleImpl;
import com.garsaza.rm.Scheduler;
import com.garsaza.rm.Session;
import com.garsaza.rm.Task;
import com.garsaza.rm.User;
import com.garsaza.rm.UserImpl;
import com.garsaza.rm.XML;
import com.garsaza.transformer.ContainerType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Entry menu whose static state also serves as the shared store that the helper methods below read
 * through getSession, getRepository and getScheduler.
 */
public class MainMenu extends Menu implements NoShip {
	/**
	 * Static, so the constructor or refresh of any instance replaces the console used by every
	 * instance; all prompts in this class go through it.
	 */
	private static InputOutput  m_io       = null;
	/**
	 * A choice number is the position in this vector, so the order here must match the cases in
	 * control(): Exit is 0 and Authorization Menu is 11.
	 */
	private static Vector       m_menu = new Vector();
	private static String       m_menu_heading = "ONE/API Test Driver MainMenu";
	/**
	 * Position in this vector is the choice number switched on in listRepositoryObjectsFromType;
	 * position 0 is Exit.
	 */
	private static Vector       m_type_menu = new Vector();
	/**
	 * Positions 1 to 5 match the cases in listSchedulerObjectsFromType, and position 0 is Exit.
	 */
	private static Vector       m_sched_type_menu = new Vector();

	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Connection Menu");
		m_menu.addElement("Session Menu");
		m_menu.addElement("Repository Menu");
		m_menu.addElement("Group Menu");
		m_menu.addElement("User Menu");
		m_menu.addElement("Job/SQRJob and Job Factory Menu");
		m_menu.addElement("Scheduling Menu");
		m_menu.addElement("Subscription Menu");
		m_menu.addElement("Distribution Menu");
		m_menu.addElement("Authentication Menu");
		m_menu.addElement("Authorization Menu");

		m_type_menu.addElement("Exit");
		m_type_menu.addElement("BQYDocument");
		m_type_menu.addElement("BQYJob");
		m_type_menu.addElement("BQYJobCycle");
		m_type_menu.addElement("BQYOutputCollection");
		m_type_menu.addElement("Channel");
		m_type_menu.addElement("Folder");
		m_type_menu.addElement("OCEDocument");
		m_type_menu.addElement("OutputCollection");
		m_type_menu.addElement("PhysicalResource");
		m_type_menu.addElement("Program");
		m_type_menu.addElement("SQRProgramOutput");
		m_type_menu.addElement("SQRProgram");
		m_type_menu.addElement("OutputCollection");

		m_sched_type_menu.addElement("Exit");
		m_sched_type_menu.addElement("Absolute Time Event");
		m_sched_type_menu.addElement("Calendar");
		m_sched_type_menu.addElement("ExternallyTriggeredEvent");
		m_sched_type_menu.addElement("RecurringTimeEvent");
		m_sched_type_menu.addElement("Task/ParameterList");
	}

	/**
	 * Connection settings shared by all instances: the setters below write them and the getters
	 * read them back unchanged.
	 */
	static String    m_username = null;
	static String    m_password = null;
	static String    m_host     = null;
	static int       m_port     = -1;
	/**
	 * A null value means no connection, and each do*Menu method that checks it refuses to open its
	 * submenu.
	 */
	static Session   m_session  = null;

	/* Print lines whose level is at or above the value of the max_levels system
	   property (default 100) are not displayed.  */
	private static int m_max_level = Integer.parseInt(System.getProperty("max_levels", "100"));


	/**
	 * Stores io in the static field, so it becomes the console for any MainMenu created later with
	 * the no-argument constructor.
	 */
	MainMenu(InputOutput io) {
		m_io = io;
	}

	/**
	 * Leaves m_io as the last instance set it, so this form relies on an InputOutput having been
	 * supplied earlier.
	 */
	MainMenu() {
	}

	void refresh(InputOutput io) {
		m_io = io;
	}


	/**
	 * main_choice starts at -100 so the loop runs at least once. Each exception from getMenuChoice
	 * or a submenu is caught and printed, and the loop shows the menu again, so a failing submenu
	 * returns the user here instead of ending the driver. A number with no case simply redraws the
	 * menu.
	 */
	public void control() {

		int main_choice = -100;

		while (main_choice != 0) {
			try {
				main_choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (main_choice) {

					// Exit returns at once, without going back through the while test.
					case   0:
						return;

					case   1:
						doConnectionMenu();
						break;

					case   2:
						doSessionMenu();
						break;

					case   3:
						doRepositoryMenu();
						break;

					case   4:
						doGroupMenu();
						break;

					case   5:
						doUserMenu();
						break;

					case   6:
						doJobMenu();
						break;

					case   7:
						doSchedulingMenu();
						break;

					case   8:
						doSubscriptionMenu();
						break;

					case   9:
						doDistributionMenu();
						break;

					case   10:
						doAuthenticationMenu();
						break;

					case   11:
						doAuthorizationMenu();
						break;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Connection and session menus are the only entries that open without a Session.
	 */
	void doConnectionMenu() throws ReportMartException {
		ConnectionMenu menu = new ConnectionMenu(m_io);
		menu.control();
	}

	void doSessionMenu() throws ReportMartException {
		SessionMenu menu = new SessionMenu(m_io);
		menu.control();
	}

	void doUserMenu() throws ReportMartException {
		// Guard: with no Session the submenu is not created and control() simply redraws the main
		// menu.
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		UserMenu m = new UserMenu(m_io);
		m.control();
	}

	void doRepositoryMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		RepositoryMenu m = new RepositoryMenu(m_io);
		m.control();
	}

	void doGroupMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		GroupMenu m = new GroupMenu(m_io);
		m.control();
	}

	void doUserPropertiesMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
	}

	void doSchedulingMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		SchedulingMenu m = new SchedulingMenu(m_io);
		m.control();
	}

	void doSubscriptionMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
	}

	void doJobMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		JobAndJobFactoryMenu m = new JobAndJobFactoryMenu(m_io);
		m.control();
	}

	void doDistributionMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
	}

	void doAuthenticationMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		AuthenticationMenu m = new AuthenticationMenu(m_io);
		m.control();
	}

	void doAuthorizationMenu() throws ReportMartException {
		if (m_session == null) {
			System.out.println("You Must Connect to the Server Before Working with Users and Groups");
			return;
		}
		AuthorizationMenu m = new AuthorizationMenu(m_io);
		m.control();
	}

	public void setUserName(String p_username) {
		MainMenu.m_username = p_username;
	}

	public void setUserPassword(String p_password) {
		MainMenu.m_password = p_password;
	}

	public void setHostName(String p_host) {
		MainMenu.m_host = p_host;
	}

	public void setHostPort(int p_port) {
		MainMenu.m_port = p_port;
	}

	public void setSession(Session p_session) {
		MainMenu.m_session = p_session;
	}

	/**
	 * Precondition: a Session must be set; with m_session null the call on session throws
	 * NullPointerException. The same holds for getAuthorization, getRepository and getScheduler.
	 */
	public Authentication getAuthentication() throws ReportMartException {
		Session session = getSession();
		return session.getAuthentication();
	}
	
	public Authorization getAuthorization() throws ReportMartException {
		Session session = getSession();
		return session.getAuthorization();
	}

	public String getUserName() {
		return MainMenu.m_username;
	}

	public String getUserPassword() {
		return MainMenu.m_password;
	}

	public String getHostName() {
		return MainMenu.m_host;
	}

	public int getHostPort() {
		return MainMenu.m_port;
	}

	public Session getSession() {
		return MainMenu.m_session;
	}

	public Repository getRepository() {
		Session session = getSession();
		return session.getRepository();
	}

	public Scheduler getScheduler() throws ReportMartException {
		Session session = getSession();
		return session.getScheduler();
	}

	/**
	 * Pads the indented text to a fixed width so that ending lines up in a column. Example: level
	 * 2 and text "Name" give 6 spaces plus 4 characters, which is 10; diff is 28, so the header is
	 * padded to 38 characters, and one more space puts ending at column 40. Text longer than 38
	 * gets no padding, only the single space. A null text prints as "null".
	 */
	public static void printLine(int level, String theText, String ending) {

		// Output is dropped when level reaches the max_levels property: with the default of 100,
		// levels 0 to 99 print.
		if (level >= MainMenu.m_max_level) {
			return;
		}

		StringBuffer header;
		if (theText == null) {
			header = new StringBuffer("null");
		} else {
			header = new StringBuffer(theText);
		}

		for (int i = 0; i < level; i++) {
			header.insert(0, "   ");
		}

		int ll = header.length();
		int diff = 38 - ll;

		if (diff >= 0) {
			for (int j = 0; j < diff; j++) {
				header.append(' ');
			}
		}

		header.append(' ');

		System.out.println(header + ending);
		return;
	}

	/**
	 * Indents by two spaces per level, for example 6 spaces at level 3, with no column padding,
	 * unlike the three-argument form.
	 */
	static void printLine(int level, String theText) {

		if (level >= MainMenu.m_max_level) {
			return;
		}

		StringBuffer header;
		if (theText == null) {
			header = new StringBuffer("null");
		} else {
			header = new StringBuffer(theText);
		}

		for (int i = 0; i < level; i++) {
			header.insert(0, "  ");
		}

		System.out.println(header);
		return;
	}

	/**
	 * getClass() gives the runtime class, so an instance of another class prints that class's name
	 * in the banner.
	 */
	public void print(int level) {
		printLine(level, "----- " + getClass().getName() + " -----");
	}

	/**
	 * Uploads a local file into the repository. A null file name throws RuntimeException. A
	 * missing file or a directory throws ReportMartException from inside the try; the catch only
	 * takes IOException, so that exception still reaches the caller.
	 */
	protected DataObject processData() throws ReportMartException {
		DataObject data = null;
		String fName = m_io.getString("Enter the file name to be loaded: ");
		if (fName == null) {
			throw new RuntimeException("No file name specified for data load request");
		} else {

			File f = new File(fName);
			try {

				if (!f.exists() || f.isDirectory()) {
					throw new ReportMartException("file doesn't exist or is directory: " +
							f.getCanonicalPath());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			String name = m_io.getString("Enter the Name of the object in Portal ");
			if (name == null) {
				// With no name given, the object takes the file's own name, without the directory.
				name = f.getName();
			}

			String category = m_io.getString("Enter the Category (path) where this File will be placed in Portal: ");
			// A null category is not checked and is passed on to loadDataObject as it is; a
			// non-null path that is not found stops the upload before anything is loaded.
			if (category != null) {
				//Check if the category exist
				Category c = this.getRepository().getCategory(category);
				if (c  == null) { //cat not found
					throw new ReportMartException("Category not found in Portal");
				}
			}

			// If getCanonicalPath fails here, the trace is printed and the method returns null.
			try {
				data = this.getRepository().loadDataObject(category, name, null, f.getCanonicalPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return data;
	}

	/**
	 * Each attribute changes only when the user supplies a value. processEntityAttribs must stay
	 * last, because its update() call saves both its own changes and the ones made here.
	 */
	protected void processBaseAttribs(BaseObject obj) throws ReportMartException {
		String user = m_io.getString("Enter the  name of the Owner of the object: ");
		if (user != null) {
			obj.setOwner(this.getAuthentication().getUser(user));
		}

		boolean browsable = m_io.getBoolean("Whether the object is Browsable ?", false);
		// setBrowsable is called only for true, so answering false leaves the object's current
		// setting as it is.
		if (browsable) {
			obj.setBrowsable(browsable);
		}

		// A count of 0 or less skips the keyword prompts and leaves the existing keywords in
		// place.
		int nkeywords = m_io.getInt("Enter the Number of Keywords: ", 0);
		if (nkeywords > 0) {
			String[] keywords = new String[nkeywords];
			for (int i = 0; i < keywords.length; ++i) {
				keywords[i] = m_io.getString("Enter a Keyword: ");
			}
			obj.setKeywords(keywords);
		}

		processEntityAttribs(obj);
	}

	/**
	 * Description, group and expiration are each set only when non-null, then a single update()
	 * saves every change made to obj so far.
	 */
	protected void processEntityAttribs(ReportMartEntity obj) throws ReportMartException {
		String name = m_io.getString("Enter a Description for the Object: ");
		if (name != null) {
			obj.setDescription(name);
		}

		String group = m_io.getString("Enter a Group name for the Object: ");
		if (group != null) {
			obj.setGroup(this.getAuthentication().getGroup(group));
		}

		String exp = m_io.getString("Enter an Expiration Date for the Object (MM:DD:YYYY): ");
		if (exp != null) {
			// The typed text goes straight to XML.parseDate, so its accepted format is what
			// decides whether the prompt's MM:DD:YYYY works.
			obj.setExpiration(XML.parseDate(exp));
		}

		obj.update();
	}

	/**
	 * Choice 0 matches the "0) None" row from showObjects and returns null; choice n returns
	 * element n-1, because showObjects numbers items from 1.
	 */
	protected Category getFolder() throws ReportMartException {
		QueryVector vec = this.listFolders();
		showObjects(vec);
		int choice = m_io.getInt("\nSelect the Folder", 0);
		if (choice == 0) {
			return null;
		} else {
			return (Category)vec.elementAt(choice - 1);
		}
	}

	/**
	 * Returns a QueryVector of Entities of the chosen type
	 * found under the root Folder.
	 */
	protected QueryVector listRepositoryObjectsFromType() throws ReportMartException {
		// The switch only chooses ot, and the search below then runs from the root folder "/" with
		// that type. A choice with no case, such as 0, leaves ot null for the search.
		QueryVector vec = null;
		ContainerType ot = null;
		int choice = m_io.getMenuChoice("Object Type Menu Choice", MainMenu.m_type_menu);
		switch (choice) {
			case 1:
				ot = ContainerType.getBrioQueryDocumentType();
				break;

			case 2:
				ot = ContainerType.getBrioQueryJobType();
				break;

			case 3:
				ot = ContainerType.getJobCycleType();
				break;

			case 4:
				ot = ContainerType.getBrioQueryOutputCollectionType();
				break;

			case 6:
				ot = ContainerType.getFolderType();
				break;

			case 7:
				ot = ContainerType.getOCEType();
				break;

			case 8:
				ot = ContainerType.getOutputCollectionType();
				break;

			case 9:
				ot = ContainerType.getPhysicalResourceType();
				break;

			case 10:
				ot = ContainerType.getProgramType();
				break;

			case 11:
				ot = ContainerType.getSQRProgramOutputType();
				break;

			case 12:
				ot = ContainerType.getSQRProgramType();
				break;

			case 13:
				ot = ContainerType.getOutputCollectionType();
				break;
		}

		if (vec != null) {
			return vec;
		} else {
			Category root = this.getRepository().getCategory("/");
			// The cast to QueryImpl gives access to its four-argument search overload, which the
			// Query type used elsewhere does not offer.
			vec = ((QueryImpl)this.getRepository().getQuery()).search(root, null, ot, true);
			return vec;
		}
	}

	/**
	 * Each case asks the Scheduler for one kind of object. Any other choice, including 0, returns
	 * null, so callers must handle a null vector.
	 */
	protected QueryVector listSchedulerObjectsFromType() throws ReportMartException {
		QueryVector vec = null;
		ContainerType ot = null;
		int choice = m_io.getMenuChoice("Object Type Menu Choice", MainMenu.m_sched_type_menu);
		switch (choice) {
			case 1:
				vec = this.getScheduler().listAbsoluteEvents();
				break;

			case 2:
				vec = this.getScheduler().listCustomCalendars();
				break;
				
			case 3:
				vec = this.getScheduler().listExternallyTriggeredEvents();
				break;

			case 4:
				vec = this.getScheduler().listRecurringEvents();
				break;

			case 5:
				vec = this.getScheduler().listParameterLists();
				break;
		}

		return vec;
	}

	/**
	 * Searches everything under the root folder "/" with all type filters left null.
	 */
	protected QueryVector listAll() throws ReportMartException {
		Category root = this.getRepository().getCategory("/");
		return this.getRepository().getQuery().search(root, null, null, null, null, null, false,
				null, true, false, true, Boolean.FALSE);
	}

	protected QueryVector listObjects() throws ReportMartException {
		Category root = this.getRepository().getCategory("/");
		return this.getRepository().getQuery().search(root, null, null, null, null, null, false,
				null, true, false, true, Boolean.FALSE);
	}

	/**
	 * Uses the same search as listAll, but limited to the category object type of the current
	 * session; getFolder lists its results.
	 */
	protected QueryVector listFolders() throws ReportMartException {
		Category root = this.getRepository().getCategory("/");
		return this.getRepository().getQuery().search(root, null, ObjectType.getCategory(this.getSession()), null, null, null, false,
				null, true, false, true, Boolean.FALSE);
	}


	/**
	 * The pattern MM-dd-yyyy HH:mm wants a two-digit month and day, a four-digit year and 24-hour
	 * time, read in the default time zone. A null entry or a parse failure returns null, and the
	 * failure's trace is printed. SimpleDateFormat is lenient by default, so a month of 13 rolls
	 * over into January of the next year.
	 */
	protected Date getDate() throws ReportMartException {
		String dstr = m_io.getString("Enter the Date (MM-DD-YYYY 24HH:MI): ");
		Date d = null;

		if (dstr != null) {
			try {
				SimpleDateFormat dformat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
				dformat.setTimeZone(TimeZone.getDefault());
				d = dformat.parse(dstr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return d;
	}

	/**
	 * A count of 0 or less leaves recipients null, and null is what createEmailDistribution
	 * receives. The body is either typed in or read from a file, and the Scheduler builds the
	 * result either way.
	 */
	public DistributionInfo getEmailDistributionInfo() throws IOException, ReportMartException {

		String[] recipients = null;
		int num = m_io.getInt("Enter the Number of Email Recepients (default 0): ", 0);

		String body = "";

		if (num > 0) {
			recipients = new String[num];
		}

		for (int i = 0; i < num; ++i) {
			recipients[i] = m_io.getString("Enter the Email Address : ");
		}
		boolean hasBody = m_io.getBoolean("Do you have a file that contains the BODY of the message?", false);

		if (!hasBody) {
			body = m_io.getString("Enter the message body: ");

			DistributionInfo info = this.getScheduler().createEmailDistribution(
					recipients, body);

			return info;
		} else {
			// With a null file name the body stays the empty string. A missing or unreadable file
			// throws RuntimeException before any reading starts.
			String bodyfilename = m_io.getString("Enter Filename that contains the message body: ");
			if (bodyfilename != null) {
				String newline = System.getProperty("line.separator", "\n");
				File f = new File(bodyfilename.trim());

				if (!f.exists() || !f.isFile() || !f.canRead()) {
					throw new RuntimeException("file does not exist or is inacessible: " + f.getCanonicalPath());
				}

				StringBuffer fbuff = new StringBuffer();
				String line;

				BufferedReader flines = new BufferedReader(new FileReader(f), 4096);
				while ((line = flines.readLine()) != null) {
					// Each line is followed by the platform line separator, so the body also ends
					// with one: a two-line file gives line1, separator, line2, separator.
					fbuff.append(line + newline);
				}

				body = fbuff.toString();

				flines.close();
			}

			DistributionInfo info = this.getScheduler().createEmailDistribution(recipients, body);

			return info;
		}
	}

	/**
	 * Builds a DistributionInfoImpl straight from the current Session, rather than through the
	 * Scheduler as the email variant does.
	 */
	public DistributionInfo getDistributionInfo() throws IOException, ReportMartException {
		int type = 0;
		boolean attach = true;
		String title;
		String body = "";
		String title_default = "no subject";

		String dtype = m_io.getString("Enter the type of Distribution Message (email/sched/async) default email: ",
				"email");

		// The text is trimmed and matched ignoring case: email gives 0, async gives 1, sched gives
		// 2, and any other text leaves type at 0.
		if (dtype.trim().equalsIgnoreCase("email")) {
			type = 0;
		} else if (dtype.trim().equalsIgnoreCase("sched")) {
			type = 2;
		} else if (dtype.trim().equalsIgnoreCase("async")) {
			type = 1;
		}

		int gt0 = 1;
		int l = m_io.getInt("Enter the Number of Users receiving  Distribution Message (default 1): ", gt0);

		// The array size is the count entered; a negative count makes this allocation throw
		// NegativeArraySizeException.
		String [] users = new String[l];

		for (int i = 0; i < users.length; ++i) {
			String tmp = "";
			// Appending to "" means a null answer is stored as the four-character string "null",
			// not as null.
			tmp += m_io.getString("Enter user name (must): ");
			
			users[i] = tmp;
		}

		int wl = 1; //Some value 0 or 1
		int whichLoc = m_io.getInt("Whether Attachment be provided 0:false, 1:true, default true: ", wl);

		// Only an answer of 0 turns attachments off; any other number keeps attach true.
		if (whichLoc == 0) {
			attach = false;
		}

		title = m_io.getString("Enter subject for the distribution : ", title_default);

		/* Get body from the file */
		String bodyfilename = m_io.getString("Enter Filename that contains the message body: ");
		// Read the same way as in getEmailDistributionInfo: each line plus the platform separator.
		// With no file name the body stays empty.
		if (bodyfilename != null) {
			String newline = System.getProperty("line.separator", "\n");
			File f = new File(bodyfilename.trim());
			
			if (!f.exists() || !f.isFile() || !f.canRead()) {
				throw new RuntimeException("file does not exist or is inacessible: " + f.getCanonicalPath());
			}
			
			StringBuffer fbuff = new StringBuffer();
			String line;
			BufferedReader flines = new BufferedReader(new FileReader(f), 4096);
			while ((line = flines.readLine()) != null) {
				fbuff.append(line + newline);
			}

			body = fbuff.toString();

			flines.close();
		}
		DistributionInfo info = null;
		info = new DistributionInfoImpl(m_session, title, body, attach, users);
		return info;
	}

	/**
	 * The displayed number is the vector index plus 1, shown after a fixed "0) None" row, which is
	 * the numbering getFolder relies on. The instanceof checks run in order and the first match
	 * wins. An element that matches no type prints nothing but still uses its number, so the
	 * remaining numbers stay aligned with the vector. ObjectType elements show their MIME type
	 * instead of a name.
	 */
	protected void showObjects(QueryVector vec)
			throws ReportMartException {

		System.out.println("\n\n\t0) None");

		for (int i = 0; i < vec.size(); ++i) {
			Object obj = vec.elementAt(i);
			if (obj instanceof ReportMartEntity) {
				System.out.println("\t" + (i + 1) + ") " + ((ReportMartEntity)obj).getName());
			} else if (obj instanceof RoleImpl) {
				System.out.println("\t" + (i + 1) + ") " + ((Role)obj).getName());
			} else if (obj instanceof UserImpl) {
				System.out.println("\t" + (i + 1) + ") " + ((User)obj).getName());
			} else if (obj instanceof GroupImpl) {
				System.out.println("\t" + (i + 1) + ") " + ((Group)obj).getName());
			} else if (obj instanceof RoleAccessorImpl) {
				System.out.println("\t" + (i + 1) + ") " + ((RoleAccessor)obj).getName());
			} else if (obj instanceof PhysicalResource) {
				System.out.println("\t" + (i + 1) + ") " + ((PhysicalResource)obj).getName());
			} else if (obj instanceof RecurringEvent) {
				System.out.println("\t" + (i + 1) + ") " + ((RecurringEvent)obj).getName());
			} else if (obj instanceof ExternallyTriggeredEvent) {
				System.out.println("\t" + (i + 1) + ") " + ((ExternallyTriggeredEvent)obj).getName());
			} else if (obj instanceof Task) {
				System.out.println("\t" + (i + 1) + ") " + ((Task)obj).getName());
			} else if (obj instanceof CustomCalendar) {
				System.out.println("\t" + (i + 1) + ") " + ((CustomCalendar)obj).getName());
			} else if (obj instanceof ObjectType) {
				System.out.println("\t" + (i + 1) + ") " + ((ObjectType)obj).getMimeType());
			}
		}

		System.out.println("\n");
	}

	/**
	 * Shows a list of string/name from the given array
	 */
	protected void showNames(String[] names)
			throws ReportMartException {

		// A null array prints a message and no menu. An empty array prints only the "0) None" row.
		if (names == null) {
			System.out.println("No Name Found");
			return;
		}
		System.out.println("\n\n0) None");

		for (int i = 0; i < names.length; ++i) {
			System.out.println((i + 1) + ") " + names[i]);
		}

		System.out.println("\n");
	}

}
