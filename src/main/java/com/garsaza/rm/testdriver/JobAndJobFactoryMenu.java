/*
 * A console menu for putting SQR programs into a portal repository, fetching them back as jobs and
 * running them, through the session and repository the base menu class provides. control reads a
 * numbered choice and hands it to a private handler, printing any exception so the loop can carry
 * on. The instance keeps state between choices. currentJob is set by retrieval and read by the run
 * handler. pDescriptor is built by option 7 or during creation and can be reused by later
 * creations. jobOutput keeps the result of the last run. Retrieving a job first lets a run reuse
 * it; otherwise the run asks for one.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AskParameter;
import com.garsaza.rm.Job;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.SQRJobOutput;
import com.garsaza.rm.SQRProgramDescriptor;
import com.garsaza.rm.ScheduledTask;
import com.garsaza.rm.ScheduledTaskImpl;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class JobAndJobFactoryMenu extends MainMenu implements NoShip {

	private InputOutput m_io;

	/**
	 * Each entry's index is the number control switches on, so "Exit" sits at index 0 and choosing
	 * 0 leaves the loop.
	 */
	private static Vector m_menu = new Vector();

	private static String m_menu_heading = "Job and Job Factory Menu";

	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Create a Job/Program");
		m_menu.addElement("Create an SQRJob/SQRProgram in the Portal");
		m_menu.addElement("Retrieve an SQRJob/SQRProgram from Portal");
		m_menu.addElement("Modify Properties of  an SQRJob/SQRProgram  MENU");
		m_menu.addElement("Compile a SQRJob/SQRProgram");
		m_menu.addElement("Run a SQRJob/SQRProgram");
		m_menu.addElement("Create an SQRProgramDescriptor");
		m_menu.addElement("Run a Job/Program");
	}

	protected Session m_session = null;

	Repository m_repository = null;

	private QueryVector qVec;

	/**
	 * A descriptor kept between menu actions; option 7 replaces it, and doCreateSQRJob offers it
	 * for reuse before building a new one.
	 */
	private SQRProgramDescriptor pDescriptor = null;

	/**
	 * When there is no session the constructor returns before m_io is assigned, so m_io stays null
	 * and control returns at once without showing the menu.
	 */
	JobAndJobFactoryMenu(InputOutput io) throws ReportMartException {
		m_session = getSession();

		// Requires a connected session
		if (m_session == null) {
			System.out
					.println("You Must Connect to the Server Before Working with Repositorys and Groups");
			return;
		}

		m_io = io;

		m_repository = m_session.getRepository();
	}

	/**
	 * Loops until choice 0. The try sits inside the loop, so an exception from one action is
	 * printed and the menu is shown again.
	 */
	public void control() {
		// Starts at a value other than 0 so the while loop is entered the first time.
		int choice = -100;

		if (m_io == null)
			return;

		while (choice != 0) {
			try {
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (choice) {
				case 0: // Exit
					return;
				case 1:
					System.out.println("Not implemented in ONE/API");
					break;
				case 2:
					doCreateSQRJob();
					break;
				case 3:
					doGetSQRJob();
					break;
				case 4:
					// The submenu gets the same io and runs its own loop; this loop resumes once
					// the submenu exits.
					new SQRJobPropertiesMenu(m_io).control();
					break;
				case 5:
					doCompileSQRJob();
					break;
				case 6:
					doRunSQRJob();
					break;
				case 7:
					this.pDescriptor = this.createSQRProgramDescriptor();
					break;
				case 8:
					doRunAJob();
					break;
				}// switch
			} catch (Exception e) {
				e.printStackTrace();
			}

		}// while
	}// control

	/**
	 * Looks the user up by name through the authentication object from the base class.
	 */
	public User getUser(String userName) throws ReportMartException {
		return getAuthentication().getUser(userName);
	}

	/**
	 * Set only by doGetSQRJob and read by doRunSQRJob.
	 */
	Job currentJob = null;

	SQRJobOutput jobOutput = null;

	/**
	 * Checks that the file exists, is not a directory and ends in ".sqr" in any case, so
	 * "REPORT.SQR" passes.
	 */
	private void doCreateSQRJob() throws ReportMartException {
		String sqrFileName = m_io.getString(
				"Enter the SQR file name: ", "");
		File file = new File(sqrFileName);

		// The IOException from getCanonicalPath is caught here and rethrown as a
		// ReportMartException. The two ReportMartExceptions still reach control.
		try {
			if (!file.exists() || file.isDirectory()) {
				throw new ReportMartException(
						"file doesn't exist or is directory: "
								+ file.getCanonicalPath());
			}

			if (!file.getName().toLowerCase().endsWith(".sqr")) {
				throw new ReportMartException(
						"file must be of type .sqr: "
								+ file.getCanonicalPath());
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new ReportMartException("invalid sqr file: " + file.getPath());
		}

		// The portal name, engine combo and category are all read before the category is checked,
		// so a bad category fails before any descriptor prompts.
		String filePortalName = m_io
				.getString("Enter the SQR Program Name in Portal: ");

		String dbSQR = m_io
				.getString("Enter the Database / SQR Engine Combo: ");

		String category = m_io
				.getString("Enter the Category (path) where this SQR Program will be placed in Portal: ");

		if (this.getRepository().getCategory(category) == null)
			throw new ReportMartException("Category not found in Portal");

		// With a stored descriptor, answering true (the default) reuses it and false builds a
		// fresh one; with none stored, one is always built.
		if (this.pDescriptor != null) {
			if (!(m_io.getBoolean(
					"Whether use internal descriptor or not", true))) {
				this.pDescriptor = createSQRProgramDescriptor();
			}
		} else {
			this.pDescriptor = createSQRProgramDescriptor();
		}

		// The file is loaded by the path exactly as typed, not by its canonical path.
		this.getRepository().loadSQRProgram(category,
				filePortalName,
				file.getPath(), dbSQR, this.pDescriptor);
	}

	/**
	 * currentJob is assigned before the type check, so after the exception it still holds the
	 * non-SQR job.
	 */
	private void doGetSQRJob() throws ReportMartException {
		this.currentJob = this.getJob();
		if ((this.currentJob instanceof SQRJob) == false) {
			throw new ReportMartException("This is not an SQRJob");
		}
	}

	private void doCompileSQRJob() throws ReportMartException {
		throw new ReportMartException("Not Implemented in ONE/API: has a Bug");
	}

	/**
	 * A current SQRJob is offered for reuse. Declining, or having none, fetches a job through
	 * doGetSQRJob, whose exception for a non-SQR job ends the run before the execute menu is
	 * printed.
	 */
	private void doRunSQRJob() throws ReportMartException {
		int param_count = 0;

		if (this.currentJob != null
				&& (this.currentJob instanceof SQRJob)) {
			boolean bool = m_io.getBoolean(
					"Whether Run the Current Job", true);
			if (bool == false)
				this.doGetSQRJob();
		} else {
			this.doGetSQRJob();
		}

		System.out.println("\n\n 0) None \n 1) execute()");
		System.out.println(" 2) execute(String[] params)");
		System.out
				.println(" 3) execute(String[] params, String uName, String passwd, String flags)");

		// 0 and any value other than 1 to 3 return without running anything.
		int choice = m_io.getInt("\nEnter Your Choice");

		param_count = 0;
		String[] params = new String[0];

		switch (choice) {
		case 0: // None
			return;
		case 1:
			this.jobOutput = (SQRJobOutput) this.currentJob.execute();
			break;
		case 2: // execute(String[] params)
			param_count = m_io.getInt(
					"Enter the Number of Runtime Parameter", 0);
			// A count of 0 gives an empty array and no parameter prompts.
			params = new String[param_count];
			for (int i = 0; i < param_count; i++) {
				params[i] = m_io
						.getString("Enter a Runtime Parameter");
			}
			this.jobOutput = (SQRJobOutput) this.currentJob
					.execute(params);
			break;
		case 3: // execute(String[] params, String uName, String pass, String
				// cmd);
			param_count = m_io.getInt(
					"Enter the Number of Runtime Parameter", 0);
			params = new String[param_count];
			for (int i = 0; i < param_count; i++) {
				params[i] = m_io
						.getString("Enter a Runtime Parameter");
			}

			String userName = m_io
					.getString("Enter a database user name");
			String password = m_io
					.getString("Enter a database Password");
			String flags = m_io
					.getString("Enter Command-line Flag Property of the Job");

			// The five-argument execute receives null in the fourth position, between the password
			// and the flags.
			this.jobOutput = (SQRJobOutput) this.currentJob
					.execute(params, userName, password, null, flags);

			break;
		default:
			return;
		}// switch

	}

	/**
	 * Prompts in a fixed order and passes each answer straight to the matching setter on a new
	 * descriptor bound to the session.
	 */
	private SQRProgramDescriptor createSQRProgramDescriptor()
			throws ReportMartException {
		int askCount, extraCount;

		SQRProgramDescriptor des = new SQRProgramDescriptor(this.m_session);

		des.setCompile(m_io.getBoolean("Whether to COMPILE on load",
				true));
		// 1500 is passed to getInt as the default number of minutes.
		des.setLifespan(m_io
				.getInt("Enter Output Lifespan in Minutes (default 24 hours)",
						1500));
		des.setOutputAutoDelete(m_io
				.getBoolean(
						"Whether output be deleted automatically on Expire",
						true));
		des.setRuntimeFlags(m_io.getString("Enter Runtime Flags: ", ""));
		des.setRerun(m_io.getBoolean("Whether to Re-Run", true));
		des
				.setReplaceable(m_io
						.getBoolean(
								"Whether to Replace if already Exists",
								true));

		String userName = m_io
				.getString("Enter the Username of the Owner: ");

		// The owner is set only when a name comes back; a null name leaves the descriptor's user
		// as constructed.
		if (userName != null) {
			User owner = this.getUser(userName);
			des.setUser(owner);

		}

		extraCount = m_io
				.getInt("Enter the number of Extra-Files to load for the SQRJob (default 0)",
						0);
		// A zero or negative count skips setExtraFiles entirely.
		if (extraCount > 0) {
			String[] extras = new String[extraCount];
			for (int i = 0; i < extras.length; i++) {
				extras[i] = m_io.getString(
						"Enter the Name of an Extra File", "");
			}
			des.setExtraFiles(extras);
		}

		askCount = m_io
				.getInt("Enter the number of Ask Parameters for the SQRJob (default 0)",
						0);
		if (askCount > 0) {
			AskParameter[] asks = new AskParameter[askCount];
			for (int i = 0; i < asks.length; i++) {
				String paramValue = m_io.getString(
						"Enter an Ask Parameter and its Value as param:value pair",
						"");
				// The text is split at the first colon. "DEPT:10" gives name "DEPT" and value
				// "10", and "a:b:c" gives "a" and "b:c". Text with no colon becomes a
				// single-argument AskParameter.
				int index = paramValue.indexOf(":");
				asks[i] = (index == -1) ? new AskParameter(this.m_session,
						paramValue) : new AskParameter(this.m_session,
						paramValue.substring(0, index), paramValue
								.substring(index + 1));
			}

			des.setAskParameters(asks);
		}

		return des;
	}

	private void doRunAJob() throws ReportMartException {

	}

	/**
	 * With showNumber the list is 1-based under a "0) None" line, so choice n selects element n-1.
	 * Without it each element is cast to ScheduledTaskImpl and printed by print(0).
	 */
	protected void show(QueryVector vec, boolean showNumber)
			throws ReportMartException {

		if (showNumber)
			System.out.println("0) None");

		for (int i = 0; i < vec.size(); i++) {
			Object obj = vec.elementAt(i);

			if (showNumber)
				System.out.println((i + 1) + ") "
						+ ((ScheduledTask) obj).getName());
			else
				((ScheduledTaskImpl) obj).print(0);
		}

		System.out.println("\n");
	}

	protected QueryVector listEvents(int objectID, String objName)
			throws ReportMartException {
		QueryVector vec = null;

		switch (objectID) {
		default:

		}

		return vec;
	}

	/**
	 * A null category looks the job up by name alone. A null name, or a lookup that finds nothing,
	 * throws.
	 */
	protected Job getJob() throws ReportMartException {
		Job job = null;

		String categoryName = m_io
				.getString("Enter the Path (Category) where the Program (SQRProgram) is loaded/published in the Portal: ");

		String jobName = m_io
				.getString("Enter the name of the Program (SQRProgram) or filename in the Portal: ");

		if (jobName == null)
			throw new ReportMartException(
					"Must specify the Program Filename");

		if (categoryName == null)
			job = (Job) getRepository().getJob(jobName);
		else
			job = (Job) getRepository().getJob(categoryName, jobName);

		if (job == null)
			throw new ReportMartException(
					"Could not locate the Job in the Portal");

		return job;
	}
}// class
