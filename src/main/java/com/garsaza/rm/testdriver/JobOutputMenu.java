/*
 * A console menu for publishing, listing, retrieving, deleting and subscribing to job outputs in
 * the portal repository. control reads a numbered choice and hands it to a handler, printing any
 * exception so the loop can carry on. Every listing goes through listJobOutputs, which first asks
 * the user for an object type and then runs a repository search. Listings shown on screen are
 * 1-based with 0 meaning none or root, and a handler maps a choice n to element n-1 of the list it
 * just displayed. qVec is shared: the list handlers store their result there, and get and delete
 * list everything again before indexing it.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.DistributionInfo;
import com.garsaza.rm.JobOutput;
import com.garsaza.rm.JobOutputImpl;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.SQRJobOutputImpl;
import com.garsaza.rm.Session;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

public class JobOutputMenu extends MainMenu implements NoShip {

	private InputOutput m_io;

	private static Vector m_menu = new Vector();

	private static String m_menu_heading = "\n\nJobOutput / Folder Menu";

	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Create a new JobOutput to the Repository");
		m_menu.addElement("List all JobOutput (Under Root Folder recursively)");
		m_menu.addElement("List JobOutput under a Given Folder");
		m_menu.addElement("Get a JobOutput");
		m_menu.addElement("Change Properties of a JobOutput");
		m_menu.addElement("Delete a JobOutput ");
		m_menu.addElement("Subscribe a JobOutput");
	}

	protected Session m_session = null;

	JobOutput current_object = null;

	/**
	 * Holds the last list stored by a handler. It holds job outputs after doListAllJobOutputs and
	 * folders after listFolders.
	 */
	private QueryVector qVec;

	/**
	 * When there is no session, m_io is never assigned.
	 */
	JobOutputMenu(InputOutput io) {
		super(io);
		m_session = getSession();

		// Requires a connected session
		if (m_session == null) {
			System.out
					.println("You Must Connect to the Server Before Working with JobOutputs and Groups");
			return;
		}

		m_io = io;
	}

	public void control() {
		int choice = -100;

		while (choice != 0) {
			try {
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (choice) {
				case 0: // Exit
					return;
				case 1:
					doCreateJobOutput();
					break;
				case 2:
					doListAllJobOutputs();
					break;
				case 3:
					doListJobOutputs();
					break;
				case 4:
					doGetJobOutput();
					break;
				case 5:
					doChangeJobOutputProperties();
					break;
				case 6:
					doDeleteJobOutput();
					break;
				case 7:
					doSubscribe();
					break;
				}// switch
			} catch (Exception e) {
				e.printStackTrace();
			}

		}// while
	}// control

	/**
	 * Prints the types 1-based under "0) None". A choice of 0 or less returns null, and that null
	 * is passed on as the type argument to search.
	 */
	private ObjectType getObjectType() throws ReportMartException {
		ObjectType objType = null;

		QueryVector iQvec = this.getRepository().getQuery().getObjectTypes();

		System.out.println("\t0) None");
		for (int i = 0; i < iQvec.size(); i++) {
			System.out.println("\t" + (i + 1) + ") "
					+ ((ObjectType) iQvec.elementAt(i)).getMimeType());
		}

		int choice = m_io.getInt(
				"\n\nSelect a Meta Type");

		if (choice > 0)
			objType = (ObjectType) iQvec.elementAt(choice - 1);

		return objType;
	}// getObjectType

	private QueryVector listJobOutputs(Category iCategory, boolean iRecursive)
			throws ReportMartException {
		ObjectType oType = this.getObjectType();

		// Only the category, the chosen type and the recursion flag vary between calls; the other
		// search arguments are fixed.
		QueryVector qv = (QueryVector) getRepository().getQuery()
				.search(iCategory, null, oType, null, null, null, false, null, iRecursive, true, true);

		return qv;
	}// listJobOutputs

	/**
	 * Returns without loading anything when the source-file count is 0 or any source-file prompt
	 * returns null.
	 */
	void doCreateJobOutput() throws ReportMartException {
		JobOutput out = null;
		String[] exceptionTxt, keywords;
		int count = 0;
		int totalExceptionTxt, keywordsCount;

		String name = null;
		String description = "";

		Properties customProperties = null;

		name = m_io.getString(
				"\n\n Enter the Name of the JobOutput to be Published in Portal");
		description = m_io
				.getString("\n Enter the Description of the Object being Published");

		// The folder picked through the base class's getFolder is sent as its path string.
		String destinationCategory = this.getFolder().getPath();

		// Check source File
		String[] sourceFiles = null;
		String sourceFile;

		count = m_io.getInt(
				"\n Enter the number of source files for the OutputCollection", 0);

		if (count == 0)
			return;// do nothing
		sourceFiles = new String[count];
		for (int i = 0; i < sourceFiles.length; i++) {
			sourceFile = m_io
					.getString("\n Enter the Name of the Source file with full path");
			if (sourceFile == null)
				return;// do nothing
			sourceFiles[i] = sourceFile;
		}
		boolean browsable = m_io.getBoolean("\nWhether Browsable ",
				true);
		boolean autoDeletable = m_io
				.getBoolean("\nWhether Automatically Deletable ", false);

		boolean isExceptions = m_io
				.getBoolean("\nWhether Enable Exception for the Document ",
						false);

		keywordsCount = m_io
				.getInt("\nEnter the Number of Keywords", 0);
		keywords = new String[keywordsCount];
		for (int i = 0; i < keywords.length; i++)
			keywords[i] = m_io.getString("Enter  a Keyword", "");

		// Properties
		customProperties = new Properties();

		// At most one custom property can be attached per run; otherwise an empty Properties is
		// passed.
		if (m_io.getBoolean(
				"\n Would you like associate Custom Properties", false)) {
			customProperties
					.setProperty(
							m_io
									.getString("\n Enter the Name of Custom Property if any",
											""), m_io.getString(
									"\n Enter the Value of the Custom Property",
									""));
		}

		// Exception Text
		totalExceptionTxt = m_io
				.getInt("\n Enter the number of Exception Text", 0);
		exceptionTxt = new String[totalExceptionTxt];

		// A null answer stops the loop early and leaves the remaining entries null.
		for (int i = 0; i < exceptionTxt.length; i++) {
			exceptionTxt[i] = m_io.getString("\n Enter the Exception Text");
			if (exceptionTxt[i] == null)
				break;
		}

		// The current time is passed as the date of the collection.
		out = getRepository()
				.loadOutputCollection(
						name,
						destinationCategory,
						sourceFiles,
						null,
						browsable,
						description,
						keywords,
						autoDeletable,
						new Date(),
						customProperties, isExceptions, exceptionTxt,
						null);

		if (out != null)
			((JobOutputImpl) out).print();
	}

	void doListAllJobOutputs() throws ReportMartException {

		Category srcCat = null;

		// Lists everything below the root folder "/" recursively and keeps the result in qVec for
		// later selection.
		srcCat = this.getRepository().getCategory("/");

		qVec = this.listJobOutputs(srcCat, true);
		showObjects(qVec);
	}

	/**
	 * qVec is replaced by the folder list here. Choice 0 picks the root folder and n picks folder
	 * n-1. The job outputs found are shown but not stored.
	 */
	void doListJobOutputs() throws ReportMartException {

		Category currentFolder = null;

		boolean recursiveList; // recursion

		// Get list
		qVec = listFolders();

		showObjects(qVec);
		int choice = m_io
				.getInt("\nEnter your choice of Folders you like to list documents inside");
		if (choice == 0)
			currentFolder = getRepository().getCategory("/");
		else
			currentFolder = (Category) qVec.elementAt(choice - 1);

		recursiveList = m_io
				.getBoolean(
						"Would you like to list documents from all folders Recursively ?",
						false);

		showObjects(this.listJobOutputs(currentFolder, recursiveList));
	}

	/**
	 * Lists all job outputs again first, so qVec indexes job outputs. It then fetches a fresh
	 * object by the chosen element's ID and prints it only when it is an SQRJobOutputImpl.
	 */
	void doGetJobOutput() throws ReportMartException {
		JobOutput current_object = null;
		int choice;

		doListAllJobOutputs();

		choice = m_io
				.getInt("\nEnter your choice of JobOutput you like to Retrieve");

		if (choice == 0)
			return;// do nothing

		BaseObject obj = (BaseObject) qVec.elementAt(choice - 1);

		current_object = (JobOutput) getRepository().getObjectByID(
				obj.getObjectID());
		if (current_object instanceof SQRJobOutputImpl) {
			((SQRJobOutputImpl) current_object).print();
		}
	}

	void doChangeJobOutputProperties() throws ReportMartException {

	}

	void doDeleteJobOutput() throws ReportMartException {
		int choice;

		doListAllJobOutputs();

		// The default of 0 means an empty answer deletes nothing.
		choice = m_io.getInt(
				"\n\nSelect the JobOutput you would like to delete", 0);

		if (choice == 0)
			return;// do nothing

		((BaseObject) qVec.elementAt(choice - 1)).delete();
	}

	/**
	 * Uses the local jQvec for the job-output list, so qVec keeps the folder list. The folder
	 * chosen here is also the folder passed to subscribe.
	 */
	void doSubscribe() throws ReportMartException {

		Category currentFolder = null;

		boolean recursiveList; // recursion
		int choice; // user choice

		JobOutput objectJobOutput = null;

		// step 1: Get list of folders
		qVec = listFolders();

		showObjects(qVec);
		choice = m_io
				.getInt("\nEnter your choice of Folders you like to list documents inside");
		if (choice == 0)
			currentFolder = getRepository().getCategory("/");
		else
			currentFolder = (Category) qVec.elementAt(choice - 1);

		recursiveList = m_io
				.getBoolean(
						"Would you like to list documents from all folders Recursively ?",
						false);

		QueryVector jQvec = listJobOutputs(currentFolder, recursiveList);
		showObjects(jQvec);

		choice = m_io
				.getInt("\nEnter your choice of JobOutput you like to SUBSCRIBE");

		if (choice == 0)
			return;

		BaseObject obj = (BaseObject) jQvec.elementAt(choice - 1);

		objectJobOutput = (JobOutput) getRepository().getObjectByID(
				obj.getObjectID());

		String subscriptionName = m_io
				.getString("Enter the NAME of the subscription", "");
		String subscriptionDescription = m_io.getString(
				"Enter a DESCRIPTION of the subscription",
				"JobOutput Subscription");

		boolean attach = m_io.getBoolean("Whether send Attachment", false);

		DistributionInfo info = null;

		// An IOException while reading the e-mail distribution details is wrapped so control's
		// catch handles it like any other failure.
		try {
			info = this.getEmailDistributionInfo();
		} catch (IOException e) {
			throw new ReportMartException(e);
		}

		// The success line prints only when subscribe returns a non-null result.
		if (objectJobOutput.subscribe(subscriptionName,
				subscriptionDescription, attach, currentFolder, info) != null)
			System.out.println("JobOutput Successfully subscribed");
	}

}
