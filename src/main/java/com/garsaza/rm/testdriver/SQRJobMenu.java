/*
 * A console test driver that manages SQR job and SPF set objects in a repository through numbered
 * text menus. control shows the menu, reads a choice and dispatches to one do method per entry.
 * Most list, get, run and delete handlers follow one pattern: search from the root category "/"
 * for one object type, show the matches, read a 1-based choice where 0 cancels, then act on the
 * chosen element. Loading a job also builds an SQRProgramDescriptor through a long run of prompts.
 * All handlers share the InputOutput and Session fields that the constructor sets.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AskParameter;
import com.garsaza.rm.AsynchronousJobHandle;
import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.ExecutionStatus;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.SQRJobImpl;
import com.garsaza.rm.SQRJobOutput;
import com.garsaza.rm.SQRJobOutputImpl;
import com.garsaza.rm.SQRProgramDescriptor;
import com.garsaza.rm.Session;
import com.garsaza.rm.VersionedSPFSetImpl;

import java.util.Vector;

public class SQRJobMenu extends MainMenu implements NoShip
{
	

static final int DATA=1;
static final int INI=2;
static final int INCLUDE=3;
static final int SPF=4;

		private  InputOutput m_io;
		/**
		 * Static, so every SQRJobMenu instance shares one list. Each entry's position in the
		 * Vector equals the case number in control's switch, so the order of the addElement calls
		 * below must match that switch.
		 */
		private static Vector m_menu = new Vector();
		private static String m_menu_heading = "SQRJob and SPFSet Menu";
		protected Session m_session =  null;
		SQRJob m_job = null;


		private QueryVector qVec;
		boolean updateFlag = false;

		/**
		 * Runs once when the class is initialized. For example, "Run an  SQRJob in the JobFactory
		 * " is added sixth, at index 5, and control maps case 5 to doRunSQRJob.
		 */
		static 
		{
		m_menu.addElement("Exit");
		m_menu.addElement("Publish/Load an SQRJob in the Repository");
		m_menu.addElement("List all SQRJobs in the Repository ");
		m_menu.addElement("Retrieve an SQRJob from  the Repository");
		m_menu.addElement("Change Properties of an SQRJob in the Repository ");
		m_menu.addElement("Run an  SQRJob in the JobFactory ");
		m_menu.addElement("Delete an SQRJob from the Repository");
		
		m_menu.addElement("Publish/Load an SPF File in the Repository (to get VersionedSPFSet)");
		m_menu.addElement("List all VersionedSPFSet objects in the Repository ");
		m_menu.addElement("Retrieve a VersionedSPFSet object from  the Repository");
		m_menu.addElement("Change Properties of a VersionedSPFSet object in the Repository ");
		m_menu.addElement("Run a VersionedSPFSet object in the JobFactory (to get a SPFFileOutputCollection)");
		m_menu.addElement("Delete a VersionedSPFSet object from the Repository");

		m_menu.addElement("List all SQRSubservices  in the Repository ");
		m_menu.addElement("Run a SQRJob in the BackGround ");	
		
		}

		/**
		 * Obtains the session before saving the InputOutput. If there is no session, the
		 * constructor throws and no menu is built, so every handler can use m_session without
		 * checking it for null.
		 */
		SQRJobMenu(InputOutput m_io) throws ReportMartException
		{
			m_session = getSession();
			if(m_session == null)
				throw new ReportMartException("You Must Connect to the Server Before Working with SQRJob");
			this.m_io = m_io;
		}

		/**
		 * Loops until the user picks 0. Any exception from a handler is caught inside the loop and
		 * its stack trace printed, and the menu is then shown again rather than ending the loop.
		 */
		public void control()
		{
			int choice = -100;

			while(choice != 0)
			{
				try
				{
					// The returned number is the index into m_menu: 0 exits, 1 to 14 pick a
					// handler, and any other value matches default and just redisplays the menu.
					choice = m_io.getMenuChoice(m_menu_heading,m_menu);

					switch(choice)
					{
						case 0:     return;
						case 1:     doLoadSQRJob();
                                break;
						case 2:     doListSQRJobs();
                                break;
						case 3:     doGetSQRJob();
                                break;
						case 4:     doChangeSQRJobProperties();
                                break;
						case 5:     doRunSQRJob();
                                break;
						case 6:     doDeleteSQRJob();
                                break;
						case 7:     doLoadSPFSet();
                                break;
						case 8:     doListSPFSets();
                                break;
						case 9:     doGetSPFSet();
                                break;
						case 10:    doChangeSPFSetProperties();
                                break;
						case 11:    doRunSPFSet();
                                break;
						case 12:    doDeleteSPFSet();
                                break;
						case 13:    doListSQRSubservices();
                                break;
						case 14:    doRunSQRJobBackground();
                                break;						
						default:    break;
					}
				}
				catch(Exception e)
				{
				e.printStackTrace();
				}
			}
		}


		/**
		 * Collects the job's name, repository path, source file, data source and database type,
		 * then publishes the program and prints the result.
		 */
		public void doLoadSQRJob() throws ReportMartException 
		{	

			String job_name = m_io.getString("\n\nEnter the name of the SQRJob in the Portal");
			String repository_path = m_io.getString("\nEnter the Path of the SQRJob in the Portal");
			String sqr_file = m_io.getString("\nEnter the fully qualified name of the Source SQR File");
			String source_name = m_io.getString("\nEnter the Data Source Name for the SQRJob","BPS");
			String db_type = m_io.getString("\nEnter the Database Type for the SQRJob","ORACLE");

			// processProgramDescriptor is the last argument, so Java evaluates it after the five
			// prompts above and before loadSQRProgram runs. Its questions therefore come after
			// these, and the loaded job is kept in m_job and printed through the SQRJobImpl cast.
			m_job = getRepository().loadSQRProgram(repository_path,job_name,sqr_file,source_name,db_type,processProgramDescriptor());
			((SQRJobImpl)m_job).print();
		}

		/**
		 * Searches from the root category for objects of the SQR program type and prints the
		 * matches without asking for a choice.
		 */
		public void doListSQRJobs() throws ReportMartException 
		{
			Category category = getRepository().getCategory("/");

			QueryVector name_search = getRepository().getQuery()
				.nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			showObjects(name_search);
		}

		public void doGetSQRJob() throws ReportMartException
		{
			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			showObjects(vec);
			// The number is mapped to a 0-based index. A choice of 3 prints vec.elementAt(2), and
			// 0 returns before any index is computed.
			int choice = m_io.getInt("\n\nSelect the desired Object",0);

			if(choice == 0)
				return;

			((SQRJobImpl)vec.elementAt(choice - 1)).print();
		}

		/**
		 * Lets the user pick an SQR job, then hands it to SQRJobPropertiesMenu, whose own control
		 * loop runs until it returns here.
		 */
		public void doChangeSQRJobProperties() throws ReportMartException
		{
			Category category = getRepository().getCategory("/");

			QueryVector sqr_job_vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			showObjects(sqr_job_vec);
			int choice = m_io.getInt("\n\nSelect the SQR Program to be Deleted",0);

			if(choice == 0) return;

			SQRJob sqrJob = (SQRJob)sqr_job_vec.elementAt(choice - 1);

			SQRJobPropertiesMenu m = new SQRJobPropertiesMenu(m_io, sqrJob);
			m.control();

		}

		/**
		 * Lets the user pick a job, then offers three forms of execute. Options 2 and 3 first read
		 * a count and then that many runtime parameters into an array of exactly that size, so a
		 * count of 0 sends an empty array.
		 */
		public void doRunSQRJob() throws ReportMartException
		{
			SQRJobOutput job_output   = null;

			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			 showObjects(vec);

			int choice = m_io.getInt("\n\nSelect the SQRJob to be Executed",0);

			if(choice == 0) return;

			SQRJob job = (SQRJob)vec.elementAt(choice - 1);
			System.out.println("\n\n 0) None \n 1) execute()");
			System.out.println(" 2) execute(String[] params)");
			System.out.println(" 3) execute(String[] params, String uName, String passwd, String flags)");

			// This reuses the same variable that held the job number. From here on it holds the
			// execute variant, and values other than 0 to 3 match no case and run nothing.
			choice = m_io.getInt("\nEnter Your Choice");

			int param_size = 0;
			int count = 0;
			String[] params;

			switch(choice)
			{

				case 0:   return;
				
				case 1:   job_output = (SQRJobOutput)job.execute();
						  break;
						  
				case 2:   param_size = m_io.getInt("Enter the Number of Runtime Parameter",0);
						  params = new String[param_size];
						  for(count=0;count<param_size;count++)
							params[count] = m_io.getString("Enter a Runtime Parameter");
							
						  job_output = (SQRJobOutput)job.execute(params);
						  break;
						  
				case 3:   param_size = m_io.getInt("Enter the Number of Runtime Parameter",0);
						  params = new String[param_size];
						  for(count=0;count<param_size;count++)
							params[count] = m_io.getString("Enter a Runtime Parameter");
						  // Arguments are evaluated left to right, so the prompts appear in order:
						  // user name, password, then the flags. The fourth argument is always
						  // null.
						  job_output = (SQRJobOutput)job.execute(params,m_io.getString("Enter a database user name"), m_io.getString("Enter a database Password"), 
											null, m_io.getString("Enter Command-line Flag Property of the Job"));
						  break;
						  
			}
		}

		/**
		 * Starts a chosen job in the background, waits, and then asks the job once for its status
		 * using the handle's ID.
		 */
		public void doRunSQRJobBackground() throws ReportMartException, InterruptedException
		{
			SQRJobOutput job_output  =  null;
						   
			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			showObjects(vec);

			int choice = m_io.getInt("\n\nSelect the SQRJob to be Executed",0);
			if(choice == 0)
				return;
			
			SQRJob job = (SQRJob)vec.elementAt(choice - 1);
			System.out.println("\n\n 0) None \n 1) executeBackground()");
			System.out.println(" 2) executeBackground(params, uName, pass, null, flags)");

			choice = m_io.getInt("\nEnter Your Choice");

			int count = 0;
			int param_size = 0;
			String[] params;
			AsynchronousJobHandle handle = null;
			switch(choice)
			{
				case 0: return;
				// Any value other than 1 or 2 returns through the default case, so the code after
				// the switch only runs once one of these two calls has set handle.
				case 1: handle = job.executeBackground(); 
						break;
				case 2: param_size = m_io.getInt("Enter the Number of Runtime Parameter",0);
						params = new String[param_size];
						for(count=0;count<param_size;count++)
						{
							params[count] = m_io.getString("Enter a Runtime Parameter");
						}
						// Uses the same argument order as the synchronous three-string execute:
						// parameters, user name, password, null, then the flags.
						handle = job.executeBackground(params,m_io.getString("Enter a database user name"), m_io.getString("Enter a database Password"), 
											null, m_io.getString("Enter Command-line Flag Property of the Job"));
						break; 
				default: return;
			}
			System.out.println("Handle = " + handle.getHandleID());
			// give the background job some time before polling its status
			Thread.sleep(5000);			
			ExecutionStatus status = job.getJobStatus(handle.getHandleID());
						
			// A null status prints "NO STATUS ..."; otherwise the job output is printed through
			// the SQRJobOutputImpl cast, followed by the status value.
			if(status != null)
			{
				((SQRJobOutputImpl)status.getJobOutput()).print();
				System.out.println("Job Failed = " + status.getStatus());
			}
			else
				System.out.println("NO STATUS ...");

		}

		/**
		 * Lets the user pick an SQR job and calls delete on it; choosing 0 deletes nothing.
		 */
		public void doDeleteSQRJob() throws ReportMartException
		{
			Category category = getRepository().getCategory("/");

			QueryVector sqr_job_vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			showObjects(sqr_job_vec);
			int choice = m_io.getInt("\n\nSelect the SQR Program to be Deleted",0);

			if(choice == 0) return;

			SQRJob sqrJob = (SQRJob)sqr_job_vec.elementAt(choice - 1);

			sqrJob.delete();
		}



		/**
		 * Loads an SPF file as a VersionedSPFSet and prints the object returned by loadSPFSet.
		 */
		public void doLoadSPFSet() throws ReportMartException
		{
			String  spf_set_name         = m_io.getString("\n\nEnter the name of the SPFSet in the Portal");
			String  description          = m_io.getString("\n\nEnter the Description for the SPFSet in the Portal");
			String  repository_path      = m_io.getString("\nEnter the Path of the SPFSet in the Portal");
			Category cat = null;
			// A null path from the prompt falls back to the session's active category; any other
			// string is looked up as a repository path.
			if(repository_path == null)
			{
				cat = getSession().getActiveCategory();
			}
			else
				cat = getRepository().getCategory(repository_path);

			String  spf_file             = m_io.getString("\nEnter the fully qualified name of the Source SPF File");
			// The time to live is read as a whole number of minutes and passed unchanged to
			// loadSPFSet.
			int     ttl                  = m_io.getInt("\nEnter Time to Live in minutes for the SPF File");
			String  runtime_flags        = m_io.getString("\nEnter Runtime Flags for the SPFSet ");

			((VersionedSPFSetImpl)getRepository().loadSPFSet(spf_set_name,description,cat,spf_file,ttl,runtime_flags)).print();			
		}


		/**
		 * Same search as doListSQRJobs but for the SPF set object type.
		 */
		public void doListSPFSets() throws ReportMartException 
		{
			Category category = getRepository().getCategory("/");

			QueryVector name_search = getRepository().getQuery()
				.nameSearch(category,null,ObjectType.getSPFSet(m_session),false,true);

			showObjects(name_search);
		}

		/**
		 * Picks an SPF set by 1-based number and prints it through the VersionedSPFSetImpl cast.
		 */
		public void doGetSPFSet() throws ReportMartException 
		{
			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSPFSet(m_session),false,true);

			showObjects(vec);

			int choice = m_io.getInt("\n\nSelect the desired Object",0);

			if(choice == 0) return;

			VersionedSPFSetImpl vs = (VersionedSPFSetImpl)vec.elementAt(choice - 1);
			vs.print();
		}

		public void doChangeSPFSetProperties() throws ReportMartException 
		{
		}

		/**
		 * Picks an SPF set by 1-based number and calls execute on it.
		 */
		public void doRunSPFSet() throws ReportMartException 
		{
			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSPFSet(m_session),false,true);

			showObjects(vec);

			int choice = m_io.getInt("\n\nSelect the desired Object",0);

			if(choice == 0) return;
			
			VersionedSPFSetImpl vs = (VersionedSPFSetImpl)vec.elementAt(choice - 1);
			vs.execute();
		}

		/**
		 * Picks an SPF set by 1-based number and deletes it; choosing 0 deletes nothing.
		 */
		public void doDeleteSPFSet() throws ReportMartException 
		{
			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSPFSet(m_session),false,true);

			showObjects(vec);

			int choice = m_io.getInt("\n\nSelect the desired Object",0);

			if(choice == 0) return;
			
			VersionedSPFSetImpl vs = (VersionedSPFSetImpl)vec.elementAt(choice - 1);
			vs.delete();
		}




		public void doListSQRSubservices() throws ReportMartException  
		{
			// Reads the subservice names from the session's domain descriptor rather than through
			// a repository search.
			String[] subservices = (m_session.getDomainDescriptor()).listSQRSubservices();

			// Numbering starts at 1 to match the menus, so element 0 prints as "1", a tab, and
			// then its name.
			for(int i=0;i< subservices.length;i++)
				System.out.println((i+1) + "\t" + subservices[i]);
		}

		/**
		 * Uses the same search and selection steps as doGetSQRJob, and prints the chosen SQR
		 * program.
		 */
		public void doGetSQRSubservices() throws ReportMartException 
		{
			Category category = getRepository().getCategory("/");

			QueryVector vec = getRepository().getQuery().nameSearch(category,null,ObjectType.getSQRProgram(m_session),false,true);

			showObjects(vec);
			int choice = m_io.getInt("\n\nSelect the desired Object",0);

			if(choice == 0)
				return;
			((SQRJobImpl)vec.elementAt(choice - 1)).print();
		}



		/**
		 * Prints tabCount tab characters, then both strings separated by a tab. For example,
		 * printLn(2, "a", "b") prints "\t\ta\tb", and a tabCount of 0 or less prints no leading
		 * tabs.
		 */
		private void printLn(int tabCount, String str, String str1)
		{
			for(int i=0;i<tabCount;i++)
				System.out.print("\t");

			System.out.println(str + "\t"  + str1 );
		}

		/**
		 * Builds the descriptor for loadSQRProgram one question at a time: the compile, HTML TOC
		 * and version flags, optional INI, user and password, extra file names, ask parameters,
		 * four groups of repository files, and finally lifespan and auto-delete. Each optional
		 * group is only set on the descriptor when its count is above 0.
		 */
		private SQRProgramDescriptor processProgramDescriptor() throws ReportMartException 
		{
			SQRProgramDescriptor program_descriptor = new SQRProgramDescriptor(m_session);
			int size = 0;
			int count = 0;

			AskParameter [] ask_params = null;
			String[] extra_files = null;
			DataObject[] data_objects = null;
			Category parent = null;
			parent = getRepository().getCategory("/");

			QueryVector vec = null;
			BaseObject bo  = null;

		
			printLn(0,"The default for compiling SQR program is: " , program_descriptor.getCompile() + "");
			// The current value is printed first. If the user chooses to change it, the negation
			// of the current value is offered with the flag prompt, so a current true is offered
			// as false.
			if( m_io.getBoolean("Would you like to change it ? ",false))
				program_descriptor.setCompile(
						m_io.getBoolean("Enter the FLAG for compiling SQR program ", !program_descriptor.getCompile()));


			printLn(0, "The default for Generating HTML Toc is: " , program_descriptor.getHTMLToc() + "");

			if( m_io.getBoolean("Would you like to change it ? ",false))
				program_descriptor.setHTMLToc(m_io.getBoolean("Enter the FLAG for Generating HTML Toc ", !program_descriptor.getHTMLToc()));

			printLn(0, "The default SQR Program Version is: " , program_descriptor.getSQRVersion() + "");

			// When the version is changed, 62 is passed with the version prompt.
			if( m_io.getBoolean("Would you like to change it ? ",false))
				program_descriptor.setSQRVersion(m_io.getInt("Enter required SQR Program Version ",62));

			if(m_io.getBoolean("Would you like to specify Alternate SQR INI file ? ", false))
				program_descriptor.setSQRIni(m_io.getString("Enter name of the Alternate SQR INI file "));

			if(m_io.getBoolean("Would you like to specify default DB User ? ", false))
				program_descriptor.setUsername(m_io.getString("Enter default DB User name"));

			if(m_io.getBoolean("Would you like to specify default DB Password ? ", false))
				program_descriptor.setPassword(m_io.getString("Enter default DB Password"));

			// Extra files are plain names typed in. The repository file groups below are instead
			// picked from search results.
			size = m_io.getInt("Enter the number of Extra Files to load ",0);
			
			
			if(size >0)
			{
				
				extra_files = new String[size];
				for(count=0;count< size;count++)
				{
					extra_files[count] = m_io.getString("Enter the name of an Extra File "+(count+1));
				}

				program_descriptor.setExtraFiles(extra_files);
			}


			// to set Ask Parameters
			size = m_io.getInt("Enter the number of AskParameters for compile ",0);
			int choice = 0;
			if(size > 0)
			{
				String name=null;
				String value=null;
				// The array has exactly the requested size, and each slot receives a new
				// AskParameter built from the session and a name and value pair.
				ask_params = new AskParameter[size];
				for(count=0;count< size;count++)
				{
					name=m_io.getString("Enter the name of the AskParameter " + (count+1));
					value=m_io.getString("Enter the value of the AskParameter " + (count+1));
					ask_params[count] = new AskParameter(m_session,name, value);
				}
				program_descriptor.setAskParameters(ask_params);
			}


			size = m_io.getInt("Enter the number of Custom Parameter Form Data Files ",0);
			if(size > 0)
			{
				data_objects = new DataObject[size];

				// The search runs once, before the loop. Each pass shows the same list again and
				// fetches the full object by the chosen entry's ID through getObjectByID.
				vec = getRepository().getQuery().nameSearch(parent,null,ObjectType.getSQRHtmlForm(m_session),false,true);

				for(count=0;count<size;count++)
				{
					showObjects(vec); 

					// A choice of 0 leaves the loop, so no more forms are picked. The array is
					// still passed to setCustomParameterForm afterwards.
					choice = m_io.getInt("Select the SQR HTML Form file",0);
					if(choice == 0)
				 		break;


					bo =  (BaseObject)vec.elementAt(choice-1);
					
					data_objects[count] = (DataObject) getRepository().
						getObjectByID(bo.getObjectID());
				}
				program_descriptor.setCustomParameterForm(data_objects);
			}

			size = m_io.getInt("Enter the number of Preloaded Include Files ",0);
			if(size> 0)
			{
				data_objects = new DataObject[size];

				// Same pick-and-fetch pattern as the form files, but it searches for SQR include
				// objects and ends with setIncludeFiles.
				vec = getRepository().getQuery().nameSearch(parent,null,ObjectType.getSQRInclude(m_session),false,true);
				
				for(count=0;count<size;count++)
				{
					showObjects(vec);

					choice = m_io.getInt("Select the include file",0);
					if(choice == 0)
				 		break;


					bo =  (BaseObject)vec.elementAt(choice-1);
					data_objects[count] = (DataObject) getRepository().
						getObjectByID(bo.getObjectID());
				}

				program_descriptor.setIncludeFiles(data_objects);
			}
			

			size = m_io.getInt("Enter the number of Preloaded Extra (INI?) Files ",0);
			if(size > 0)
			{
				data_objects = new DataObject[size];

				// Searches for the SQR INI object type. The chosen objects go to
				// setPreloadedExtraFiles.
				vec = getRepository().getQuery().nameSearch(parent,null,ObjectType.getSQRINI(m_session),false,true);
				for(count=0;count<size;count++)
				{
					showObjects(vec);

					choice = m_io.getInt("Select the INI file",0);
					if(choice == 0)
				 		break;


					bo =  (BaseObject)vec.elementAt(choice-1);
					data_objects[count] = (DataObject) getRepository().
						getObjectByID(bo.getObjectID());
				}

				program_descriptor.setPreloadedExtraFiles(data_objects);
			}

			size = m_io.getInt("Enter the number of Preloaded SPF Files ",0);
			if(size > 0)
			{
				data_objects = new DataObject[size];

				// Searches for the SPF object type. The chosen objects go to setSPFFiles.
				vec = getRepository().getQuery().nameSearch(parent,null,ObjectType.getSPF(m_session),false,true);
				for(count=0;count<size;count++)
				{
					showObjects(vec);

					choice = m_io.getInt("Select the SPF file",0);

					if(choice == 0)
				 		break;


					bo =  (BaseObject)vec.elementAt(choice-1);
					data_objects[count] = (DataObject) getRepository().
						getObjectByID(bo.getObjectID());
				}

				program_descriptor.setSPFFiles(data_objects);
			}
			
			// The lifespan is read in minutes, and 1500 is passed with the prompt. Auto-delete is
			// then asked with true passed alongside it.
			program_descriptor.setLifespan(m_io.getInt("Enter Output Lifespan in Minutes (default 24 hours)", 1500));
			program_descriptor.setOutputAutoDelete(m_io.getBoolean("Whether output be deleted automatically on Expire", true));

			return program_descriptor;
		}

}
