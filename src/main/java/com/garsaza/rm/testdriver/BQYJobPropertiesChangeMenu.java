/*
 * Runs a console menu for editing one BQY job's properties and saving them. control shows m_menu
 * in a loop and sends each choice number to a handler. Each handler reads the current value from
 * m_bqy, prompts through m_io, writes the answer back with a setter and sets updateFlag. The
 * "Execute Command" entry calls m_bqy.update() only while that flag is set. The database
 * connectivity editors collect entries in a plain Vector during their own sub-menu and copy them
 * into a QDBConnectivityList only when the sub-menu ends.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYJob;
import com.garsaza.rm.BQYJobAction;
import com.garsaza.rm.BQYJobActionList;
import com.garsaza.rm.BQYJobCycleList;
import com.garsaza.rm.BQYJobImpl;
import com.garsaza.rm.BQYParameter;
import com.garsaza.rm.BaseObject;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.OCEDocument;
import com.garsaza.rm.ParamDataType;
import com.garsaza.rm.Parameter;
import com.garsaza.rm.QDBConnectivity;
import com.garsaza.rm.QDBConnectivityList;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.SectionOCEPair;

import java.util.Vector;


public class   BQYJobPropertiesChangeMenu
extends        OCE_BQYMenu

{
  private InputOutput		m_io;
  /**
   * Position in this vector is the choice number that control's switch dispatches on, so entries
   * must stay in the same order as the cases: index 0 is Exit, index 10 is the PUSH entry.
   */
  private static Vector		m_menu;
  private static String		m_menu_heading = "\n\nBQY Job Property Change Menu";
  /**
   * The choice number picked from this list is passed straight to setQueryType in
   * updateDatabaseConn. Reordering the names therefore changes which type code each name stores.
   */
  private static Vector		m_qtype_menu;

  /**
   * The job being edited. It is shared by every handler and is only written to the persistent
   * store by control's update case.
   */
  BQYJob 		m_bqy	= null;
  private QueryVector 		qVec;
  /**
   * Marks edits made in memory but not yet persisted. Handlers set it, and control clears it after
   * an update attempt that does not throw.
   */
  boolean updateFlag = false;

  //	Static init.
   static {
      m_menu = new Vector();
      m_menu.addElement ("Exit");
      m_menu.addElement ("Execute Command: Update job in the persistent store");
      m_menu.addElement ("Show the BQYJob Object");
      m_menu.addElement ("View job's Publisher Rating and modify");
      m_menu.addElement ("View OCE Mapping settings list and update");
      m_menu.addElement ("View Job Actions list and update");
      m_menu.addElement ("View Job Cycles list and update");
      m_menu.addElement ("View OCE QDB list and update");
      m_menu.addElement ("View Thin Client View and update");
      m_menu.addElement ("View Runtime Parameter and update");
      m_menu.addElement ("View PUSH Parameter and update");



      m_qtype_menu = new Vector();
      m_qtype_menu.addElement ("Chart");
      m_qtype_menu.addElement ("DataModel");
      m_qtype_menu.addElement ("Detail");
      m_qtype_menu.addElement ("EIS");
      m_qtype_menu.addElement ("OlapQuery");
      m_qtype_menu.addElement ("Pivot");
      m_qtype_menu.addElement ("Query");
      m_qtype_menu.addElement ("Report");
      m_qtype_menu.addElement ("Results");
      m_qtype_menu.addElement ("Table");
      m_qtype_menu.addElement ("MDDModel");
      m_qtype_menu.addElement ("None");
   }



   /**
    * Stores the job to edit. The same io is given both to the superclass and to m_io, so prompts
    * from this class and from inherited helpers go through one channel.
    */
   BQYJobPropertiesChangeMenu (InputOutput	io,BQYJob m_bqy) throws ReportMartException
   {
      super	(io);
      m_io	= io;
      this.m_bqy = m_bqy;

   }


   /**
    * Repeats the menu until Exit (0) is chosen. Numbers with no matching case fall through the
    * switch and the menu is shown again.
    */
   public void
   control ()
   {
      // Any value other than 0 works here, because it only needs to let the loop run its first
      // pass.
      int			choice = -100;

      while (choice != 0)
      {
	 try
	 {

	    choice         = m_io.getMenuChoice (m_menu_heading, m_menu);

	    switch (choice)
	    {
	       case 0:							break;
	       case 1: 
		       // A pass with no pending edits skips the store call entirely. If update() throws,
		       // control jumps to the catch block before the flag is cleared, so a later Execute
		       // retries the save.
		       if(updateFlag)
		       {
			       m_bqy.update();
			       System.out.println("\nUpdated BQY Job...\n");
		       }
		       updateFlag = false;
		       						break;
	       case 2: doPrintBQYJob ();				break;
	       case 3:	doPubRating();					break;
	       case 4:	doOCEMapping ();				break;
	       case 5:	doChangeJobActions ();				break;
	       case 6:	doJobCycles ();					break;
	       case 7:	doQDBMapping ();				break;
	       case 8:	doThinClientView ();				break;
	       case 9: 	doRuntimeParam ();				break;
	       case 10: doPushProperty ();				break;
	    }
	 }

	 catch (Exception e)
	 {
	    e.printStackTrace ();
	 }
      }
   }


   /*****************************************************************
			PublisherRating
   *******************************************************************/
   void
   doPrintBQYJob	() throws ReportMartException
   {
	((BQYJobImpl)m_bqy).print();
   }
   /**
    * Shows the browsable flag and, after a yes answer, stores its opposite. For example, true
    * becomes false and updateFlag is set.
    */
   void
   doBrowsableFlag ()
     throws ReportMartException
   {
      boolean		curr_flag	= false;
      boolean		new_flag	= false;
      boolean		ans		= false;

      curr_flag	= m_bqy.isBrowsable();

      this.printLine(0, "BrowsableFlag(true enables browsing): ", "" + curr_flag);

      ans =
      m_io.getBoolean("Would you like to toggle the flag state?", false);

      if (ans == true)
      {
	 if (curr_flag == true)
	    new_flag	= false;
	 else
	    new_flag	= true;

	 m_bqy.setBrowsable(new_flag);
		
		updateFlag = true;

      }
   }


   void
     doPubRating ()
     throws ReportMartException
   {
      // The new rating is entered with a default of 1 and stored as given. Declining leaves both
      // the rating and updateFlag unchanged.
      int pubRating = m_bqy.getPublisherRating();


      System.out.println("Publisher Rating: " + pubRating);

      if (m_io.getBoolean("Would you like to change the PublisherRating?", false))
      {
	 int newRating = m_io.getInt("\nEnter new Publisher Rating for this BQYJob: ", 1);
	 m_bqy.setPublisherRating(newRating);
	    updateFlag = true;

      }
   }


   /*****************************************************************
			Job actions and cycles
   *******************************************************************/


   void
     changeActionProperties(BQYJobAction action)
     throws ReportMartException
   {
      // Walks three boolean save options in turn. For each one, a yes to the change question is
      // followed by a prompt for the new value, whose default is false. This method does not set
      // updateFlag; doChangeJobActions does that after the loop.
      if(action == null)
	{
	  System.out.println("No Action is associated");
	  return;
	}

      System.out.println("\n\nAction Type: "+action.getAction());
      // Save Compressed Property
      System.out.println("Currrent  SaveCompressed Property: "+
			 action.getSaveCompressed());
      if(m_io.getBoolean("Would you like to Change this Property ?",false))
	{
	  action.setSaveCompressed(m_io.getBoolean("Enter the new Value for this Property ?",false));
        }
      // Save Computed Values with Document Property
      System.out.println("Currrent  SaveComputedValuesWithDocument Property: "+
			 action.getSaveComputedValuesWithDocument());
      
      if(m_io.getBoolean("Would you like to Change this Property ?",false))
	{
	  action.setSaveComputedValuesWithDocument(m_io.getBoolean("Enter the new Value for this Property ?",false));
        }
      // SaveResultsWithDocument 
      System.out.println("Currrent  SaveResultsWithDocument Property: "+
			 action.getSaveResultsWithDocument());
      
      if(m_io.getBoolean("Would you like to Change this Property ?",false))
	{
	  action.setSaveResultsWithDocument(m_io.getBoolean("Enter the new Value for this Property ?",false));
        }

      return;
      
   }
   
   void
     doChangeJobActions ()
     throws ReportMartException
   {
     // First offers in-place edits of the existing actions. Afterwards it always offers
     // add/remove, even when the list is null or empty.
     BQYJobActionList actionList = m_bqy.getActions();

     if(actionList !=null && actionList.size() > 0)
       {
	 System.out.println("\nCurrent action list:\n");
	 actionList.print();
	 System.out.println("\n");

	 if(m_io.getBoolean("Would you like to Change Properties of the Existing Actions in the List ?",false))
	   {
	     // Edits modify the action objects inside actionList. The same list is then passed to
	     // setActions, and updateFlag is set even if every property prompt was declined.
	     for(int i = 0; i < actionList.size(); i++)
	       {
		 changeActionProperties((BQYJobAction)actionList.elementAt(i));
	       }
	     // Set back the changes
	     m_bqy.setActions(actionList);
	     updateFlag = true;
	   } // End of If
       }

      if(m_io.getBoolean("Would you like to Add New Actions to /Remove Existing Actions from the Action List ?",false)
)
	{
	  // The job's current cycles are passed along with the actions, and the returned list replaces
	  // the job's actions.
	  BQYJobActionList l = processJobActionList (actionList, m_bqy.getCycles());

	  m_bqy.setActions(l);
	  updateFlag = true;
	}

   }

   /**
    * Prints the current actions and cycles and hands both to doJobActionList. The job is changed
    * only when a non-null list comes back.
    */
   void
   doJobActions ()
     throws ReportMartException
   {
      BQYJobActionList	actionList      = null;
      BQYJobCycleList	cycleList	= null;

      actionList      = m_bqy.getActions();

      System.out.println("\nRetrieved action list:\n");
      actionList.print();
      System.out.println("\n");

      cycleList	      = m_bqy.getCycles();

      System.out.println("\nRetrieved cycle list:\n");
      cycleList.print();
      System.out.println("\n");

      BQYJobActionList	l = doJobActionList (
         m_session, m_io, actionList, cycleList);

      if (l != null)
      {
	 m_bqy.setActions(l);

		updateFlag = true;
      }
   }


   void
   doJobCycles ()
     throws ReportMartException
   {
      // A null result leaves the job's cycles and updateFlag untouched. Otherwise the new list is
      // printed and stored.
      BQYJobCycleList	l = doJobCycleList (m_session, getRepository(), m_io, m_bqy.getCycles());	

      if (l != null)
      {
	 System.out.println("\nNew cycle list:\n");
	 l.print();

	 m_bqy.setCycles(l);

	updateFlag = true;
      }
   }



   /*****************************************************************
			OCE Mapping 
			SectionOCEPair
   *******************************************************************/

   void
   doOCEMapping ()
     throws ReportMartException
   {
     // Prints every section-to-OCE pair. If the user chooses to edit, the array returned by
     // doOCEProperties replaces the job's mapping and is printed again.
     int i,j;
     SectionOCEPair pairs[] = m_bqy.getSectionOCEMapping();
	
     System.out.println("\n\nCurrent SectionOCEPair list for this BQY Job:\n");

     for(i =0; i < pairs.length;i++)
       {
	 pairs[i].print();
       }
     System.out.println("\n\n");
	
     if(m_io.getBoolean("Would you like to change the OCE section properties?", false))
       {

	 // updateFlag is passed by value, so the helper cannot change this field. The flag is set
	 // explicitly below instead.
	 pairs = doOCEProperties(pairs,updateFlag,getRepository(),m_io);
	 
	 System.out.println("\n\nModified SectionOCEPair list for this BQY Job:\n");
	 
	 for(j=0;j<pairs.length; j++)
	   {
	     pairs[j].print();
	   }
	 System.out.println("\n\n");
	 m_bqy.setSectionOCEMapping(pairs);
		updateFlag = true;
       }
   }
   // End of doOCEMapping method

   /*****************************************************************
			QDB 
   *******************************************************************/
   void
     doQDBMapping ()
        throws ReportMartException
   {
   // Prints the job's database connectivity list. If the user chooses to update, the list edited
   // by updateDatabaseConn is written back to the job.
   QDBConnectivityList	qdb = m_bqy.getQDBConnectivityList();

   System.out.println("Current Database Connectivity List:\n");
   qdb.print();

   if(m_io.getBoolean("\nWould you like to update the list?", false))
     {
       qdb	= updateDatabaseConn(qdb);

       m_bqy.setSectionOCEMapping(qdb);
		updateFlag = true;
     }
   }

   /** Call and have Connectivity properties returned.
    **/

   public static QDBConnectivityList
   getDatabaseConnectivity (Repository	repos, InputOutput	io)
   throws ReportMartException
   {
     // Starts the connectivity sub-menu from an empty vector, so the result holds only the entries
     // added during this call.
     return updateDatabaseConnectivity(repos, io, new Vector());
   }

   protected static QDBConnectivityList
   updateDatabaseConnectivity (Repository	repos,
			       InputOutput	io,
			       QDBConnectivityList i)
   throws ReportMartException
   {
     // Copies the entries into a fresh Vector so that adds and removes during the menu do not
     // change the caller's list object. A null list is treated as empty.
     try
       {
	 Vector	v = new Vector();

	 if (i != null)
	   {
	     for (int ii = 0; ii < i.size(); ii++)
	       v.addElement(i.elementAt(ii));
	   }

	 return updateDatabaseConnectivity(repos, io, v);
       }
     catch (Exception e)
       {
	 throw new ReportMartException(e);
       }
   }

   /**
    * Runs the connectivity sub-menu: 0 ends it, 1 adds an entry, 2 deletes by query name, 3 clears
    * the list and 4 prints it. Any exception, including a bad index, is rethrown wrapped in
    * ReportMartException.
    */
   protected static QDBConnectivityList
     updateDatabaseConnectivity (Repository	repos,
				 InputOutput	io,
				 Vector		v)
     throws ReportMartException
   {
     try
     {
      int			choice;
      QDBConnectivityList	l;

      while (true)
      {
	 choice = io.getMenuChoice(m_qdb_menu_heading, m_qdb_menu);

	 if (choice == 0)
		 break;
	 if (choice == 1)
	 {
	    String	query = io.getString("Enter Name of Query (Section): ");

	    System.out.println("Select a published OCE file to use:  ");

	    QueryVector			boj_list;
	    Object			obj   = null;
	    int				vis_choice;
	    int				j;
	    OCEDocument			o;

	    boj_list    = repos.getQuery().listOCEDocuments();

	    // With no published OCE documents this break leaves the whole sub-menu, and the list built
	    // so far is returned.
	    if (boj_list == null)
	    {
	       System.out.println("You must first publish an OCE document!");
	       break;
	    }

	    // Documents are shown numbered from 1 with 0 meaning none, so an entry of 3 selects
	    // element 2 below. A number above the list size makes elementAt throw.
	    System.out.println("\n\n\t0) None");
	    for (j = 0; j < boj_list.size(); j++)
	    {
	       obj = boj_list.elementAt(j);
	       System.out.println("\t" + (j + 1) + ") " + ((BaseObject)obj).getName());
	    }

	    System.out.println("\n");

	    vis_choice  = io.getInt ("Enter OCE file choice:  ");

	    // Choosing 0 also exits the sub-menu entirely, dropping the entry being entered.
	    if (vis_choice == 0)
	    {
	       break;
	    }

	    o    = repos.getOCEDocument(((DataObject)boj_list.elementAt(
	 				  vis_choice - 1)).getName());

	    String	dbUsername = io.getString(
	       "Enter (optional) database user name (null): ");

	    // An empty answer is turned into null. The password is only asked for when a user name
	    // remains.
	    if (dbUsername != null && dbUsername.length() == 0)
	       dbUsername = null;

	    String	dbPassword = null;

	    if (dbUsername != null)
	       dbPassword = io.getString("Enter database password: ");

	    // The default of 2 applies the "use specified" code from the prompt text.
	    int		promptUser = io.getInt(
	       "Prompt user for db user and pass " +
	       "(use default=0, prompt=1, use specified=2)", 2);

	    QDBConnectivity	qdb = new QDBConnectivity (
		query, o, dbUsername, dbPassword, promptUser);

	    v.addElement(qdb);
	    qdb.print();
	 }
	 else if (choice == 2)
	 {
	    String	s = io.getString("Enter query name to delete: ");
	    int i;

	    for (i = 0; i < v.size(); i++)
	    { 
	       QDBConnectivity	qdb =
		  (QDBConnectivity)v.elementAt(i);

	       // Only the first entry whose query name matches exactly is removed. An unmatched name
	       // leaves the vector unchanged.
	       if (qdb.getQuery().equals(s))
	       {
		  v.removeElementAt(i);
		  break;
	       }
	    }
	 }
	 else if (choice == 3)
	 {
	    v.removeAllElements();
	    System.out.println("The list is empty.");
           }
         else if (choice == 4)
         { 
          int i;
          for (i = 0; i < v.size(); i++)
          {  
              QDBConnectivity     qdb =
               (QDBConnectivity)v.elementAt(i);
               qdb.print(); 
               System.out.println("");
          }
         }
        }

        // The entries are copied into the list type the callers expect. The result is printed
        // before it is returned.
        l    = new QDBConnectivityList();

        int i;
        for (i = 0; i < v.size(); i++)
        {
          l.addElement((QDBConnectivity)v.elementAt(i));
        }
        System.out.println("The current list is:\n");
        l.print();
        return l;
      }
      catch (Exception e)
      {
	throw new ReportMartException(e);
      }
    }

   public QDBConnectivityList
   getDatabaseConn() throws ReportMartException
    {
    return updateDatabaseConn(new Vector());
    }
    public QDBConnectivityList
    updateDatabaseConn(QDBConnectivityList i)  throws ReportMartException
    {
    Vector      v = new Vector();

     if (i !=null)
     {
       for (int ii = 0; ii < i.size(); ii++)

                v.addElement(i.elementAt(ii));
     }
      return updateDatabaseConn(v);
     }

    
     /**
      * Instance version of the sub-menu. Each added entry also records a section type from
      * m_qtype_menu and attaches an OCE document only if the user asks for one. Unlike the static
      * version, exceptions from the prompts are not wrapped here.
      */
     QDBConnectivityList
     updateDatabaseConn (Vector	v)
                      throws ReportMartException
{
     QueryVector         boj_list;
     int                 choice         = -1;
     OCEDocument         o      = null;
     QDBConnectivityList l;

    while (true)
    {
            choice = m_io.getMenuChoice("Enter list operation choice:",
				       m_qdb_menu);


         if (choice == 0)
            break;

        if (choice == 1)
        {
            String      query;
	    int            sectionType;

            // Each new entry starts without an associated OCE document
            o = null;

            /* Section Type Choices */
		  sectionType = m_io.getMenuChoice("Section Type Choices",
					      m_qtype_menu);
		  
	    query = m_io.getString("Enter Name of the Section : ");

	    // Get Associated OCE File

		if(m_io.getBoolean("Associate an OCEDoc with Query, OlapQuery and DataModel only \n\tWould you like to associate an OCE ?", false))
		{
			
	    System.out.println("\nSelect a published OCE file:  ");

            int                 vis_choice;

            boj_list    = getRepository().getQuery().listOCEDocuments();

            showObjects(boj_list);

            vis_choice  = m_io.getInt("Enter OCE file choice:  ");

            // Picking 0 breaks out of the whole menu loop, not just the association step. The
            // partly entered entry is dropped, and the list so far is returned.
            if (vis_choice == 0)
               break;

            o     = getRepository().getOCEDocument(((DataObject)
                    boj_list.elementAt(vis_choice - 1)).getName());
         }
            String      dbUsername = m_io.getString(
              "Enter (optional) database user name (null): ");
            if (dbUsername != null && dbUsername.length() == 0)
               dbUsername = null;
            String      dbPassword = null;
            if (dbUsername != null)
               dbPassword = m_io.getString("Enter database password: ");
            int         promptUser = m_io.getInt(

	       "Prompt user for db user and pass " +
               "(use default=0, prompt=1, use specified=2)", 2);

	       // Fields are set one by one, and setOCEDoc is skipped when no document was chosen.
	       QDBConnectivity     qdb = new QDBConnectivity ();
	       qdb.setQuery(query);
	       if(o!=null)
		       qdb.setOCEDoc(o);
	       qdb.setDBUsername(dbUsername);
	       qdb.setDBPassword(dbPassword);
	       qdb.setPromptUser(promptUser);

		  qdb.setQueryType(sectionType);
	       v.addElement(qdb);
	       qdb.print();
        }
         else if (choice == 2)
         {
            String      s = m_io.getString("Enter query name to delete: ");
            int i;

            for (i = 0; i < v.size(); i++)
            {
               QDBConnectivity  qdb =
               (QDBConnectivity)v.elementAt(i);

               // As in the static version, only the first exact name match is deleted.
               if (qdb.getQuery().equals(s))
               {
                  v.removeElementAt(i);
                  break;
               }
            }
         }
         else if (choice == 3)
         {
             v.removeAllElements();
             System.out.println("The list is empty.");
            }
         else if (choice == 4)
          {
            int i;
            for (i = 0; i < v.size(); i++)
           {
              QDBConnectivity     qdb =
               (QDBConnectivity)v.elementAt(i);
               qdb.print();
               System.out.println("");
           }
         }
        }

        l = new QDBConnectivityList();

        int i;
        for (i = 0; i < v.size(); i++)
        {
         l.addElement((QDBConnectivity)v.elementAt(i));
        }
        System.out.println("The current list is:\n");
        l.print();
        return l;
}

/**
 * Works like the browsable toggle: a yes answer stores the opposite of the current thin client
 * flag and marks the job as changed.
 */
void
     doThinClientView ()
     throws ReportMartException
   {
      boolean		curr_flag	= false;
      boolean		new_flag	= false;
      boolean		ans		= false;

      curr_flag	= m_bqy.getThinClientView();

      this.printLine(0, "ThinClientView : ", "" + curr_flag);

      ans =
	m_io.getBoolean("Would you like to toggle the Thin Client View state?", false);

      if (ans == true)
      {
	 if (curr_flag == true)
	    new_flag	= false;
	 else
	    new_flag	= true;

	 m_bqy.setThinClientView(new_flag);
	updateFlag = true;

      }
   }


/*****************************************************************
			Runtime parameters
*******************************************************************/
   
   void doRuntimeParam() throws ReportMartException {
           // The parameter menu is built around the job's current runtime parameters, and whatever
           // array it returns replaces them. updateFlag is set without checking whether anything
           // changed.
           Parameter[] nparams = null;

            Parameter[] 	params	= m_bqy.getRuntimeParameters();
            nparams = new JobParametersMenu(m_session, m_io, params).updateRuntimeParam();

         m_bqy.setRuntimeParameters(nparams);
	updateFlag = true;
    } 

/**
* For testing only
*
**/
public BQYParameter getBQYParam(InputOutput m_io) throws ReportMartException {
        // Builds a parameter from only two answers, its name (default "Parameter") and its section
        // (default "Query"). Negation off, limit state type 1, variable-limit value type and the
        // String data type are fixed values.
        String pName = m_io.getString("Enter the Name of the Parameter","Parameter");
        BQYParameter bqyParameter = new BQYParameter(m_session,pName);
        bqyParameter.setNegate(false);
        String sName = m_io.getString("Enter the Section Name of the Parameter","Query");
        bqyParameter.setSectionName(sName);
        bqyParameter.setLimitStateType(1);
        bqyParameter.setParameterValueType(BQYParameter.BQ_VARIABLE_LIMIT);
        bqyParameter.setDataType(ParamDataType.getParamDataType("String"));

        return bqyParameter;
}

/************************************************************************************
			PUSH Property 
************************************************************************************/

void doPushProperty ()
	throws ReportMartException
   {
      // Unlike the other flag handlers, this one does not toggle. After a yes, it asks for the new
      // pushed value outright (default false) and stores that value.
      boolean		curr_flag	= false;
      boolean		new_flag	= false;
      boolean		ans		= false;

      curr_flag	= m_bqy.isPushed();

      this.printLine(0, "Pushed Attribute: ", "" + curr_flag);

      ans =
	m_io.getBoolean("Would you like to change the Pushed Attribute of this object ?", false);

      if (ans == true)
      {
	 new_flag	= m_io.getBoolean("Whether it is pushed? ", false);

	 m_bqy.setPushed(new_flag);

	updateFlag = true;

      }	

   }

}
// End of BQYJobPropertiesChangeMenu class
