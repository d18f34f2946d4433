/*
 * Lets a console user view and edit a ParameterList, shown as a task, held in m_task, using the
 * same deferred-save pattern: setters raise updateFlag and choice 1 calls update. Choices about
 * actions, cycles and runtime parameters work only on the first JobDef from getJobDefinitions and
 * do nothing when that list is empty. The job parameter choice works on the first Job from getJobs
 * and saves that job at once instead of going through updateFlag. An exception from any choice is
 * printed by control and the loop continues until choice 0.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYJobActionList;
import com.garsaza.rm.BQYJobCycleList;
import com.garsaza.rm.Job;
import com.garsaza.rm.JobDef;
import com.garsaza.rm.JobParameter;
import com.garsaza.rm.Parameter;
import com.garsaza.rm.ParameterList;
import com.garsaza.rm.ParameterListImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.User;

import java.util.Vector;

public class ParameterListPropertiesMenu extends MainMenu {
	private InputOutput m_io;
	/**
	 * Entry positions are the choice numbers matched in control's switch, 12 entries for cases 0
	 * to 11.
	 */
	private static Vector m_menu = new Vector();

	static {
		m_menu.addElement("Exit");
		m_menu.addElement("Execute Command: Updates in the Portal ");
		m_menu.addElement("Show the ParameterList/Task Object");
		m_menu.addElement("View Current Name for the ParameterList/Taskt and Modify ");
		m_menu.addElement("View Current Sequential Flag for the ParameterList/Task and Modify ");
		m_menu.addElement("View Current Hold Value and Modify ");
		m_menu.addElement("View ViewType and Modify ");
		m_menu.addElement("View BQYJobActionList and Modify ");
		m_menu.addElement("View BQYJobCycleList and Modify ");
		m_menu.addElement("View Runtime Parameter and Modify ");
		m_menu.addElement("View Owner and Modify ");
		m_menu.addElement("View Job Parameter and Modify ");

	}

	private static String m_menu_heading = "ParameterList/Task  Proeperty Change Menu";

	ParameterList m_task = null;
	private QueryVector qVec;
	boolean updateFlag=false;
	ParameterListPropertiesMenu( InputOutput io, 
								ParameterList task )
								throws ReportMartException {
		m_io = io;
		m_task = task;
	}

	public void control() {
		int choice = -100;
		while(choice!=0) {	
		  try {
			choice = m_io.getMenuChoice(m_menu_heading,m_menu);
			switch (choice) {
			 case 0: //exit out of the menu loop
	  	   	break;
			 case 1: 
				if ( updateFlag  ) {
					System.out.println("Updating in test driver");

					m_task.update();	
					// Cleared only after update returns, so a failed update leaves the flag set
					// and choice 1 can retry it.
					updateFlag=false;
				}	
			break;
			 case 2: doPrintParameterList(); break;
			 case 3: doSetName(); break;
			 case 4: doSetSequential(); break;
			 case 5: doSetHold(); break;
			 case 6: doViewType(); break;
			 case 7: doActionList(); break;
			 case 8: doCycleList(); break;
			 case 9: doRuntimeParam(); break;
			 case 10: doOwner(); break;
			 case 11: doJobRuntimeParam(); break;
			 default:
			}
		 } catch ( Exception e ) {
		   e.printStackTrace();;
		 }

		}	
	}

	/**
	 * print(int) is called on ParameterListImpl, so the cast must succeed for anything to be
	 * shown.
	 */
	void doPrintParameterList() throws ReportMartException {
		((ParameterListImpl)m_task).print(0);
	}
	void doSetName() throws ReportMartException {
    	String nm = m_task.getName();
		int s = 0;
		printLine(s++,"ParameterList/Task Name: ",""+nm);	
	
		if ( m_io.getBoolean("Would you like to change the Name of the Task ?",false) ) {
			String ts = m_io.getString("\nEnter New Name for this Task : ");
			if ( ts != null ) {
				m_task.setName(ts);
				updateFlag =true;
			}	
		}
	}
	void doSetSequential() throws ReportMartException {
    	boolean b  = m_task.getSequential();
		int s = 0;
		printLine(1,"Sequential Flag for the Task",""+b);	
	
		if ( m_io.getBoolean("Would you like to change this Flag ?",false) ) {
			// The first question only asks whether to change; this one supplies the new value.
			boolean b1 = m_io.getBoolean("Enter the Value this Flag ?",false);
			m_task.setSequential( b1);
			updateFlag = true;
		}
	}
	void doSetHold() throws ReportMartException {
    	boolean b  = m_task.getHold();
		int s = 0;
		printLine(s++,"Event Hold Flag ",""+b);	
	
		if ( m_io.getBoolean("Would you like to change the Hold Flag ?",false) ) {
			boolean b1 = m_io.getBoolean("Enter the Value for the Hold Flag ?",false);
			m_task.setHold( b1);
			updateFlag = true;
		}
	}
	void doViewType() throws ReportMartException {
    	// Only prints the view type; this choice offers no change.
    	int b  = m_task.getViewType();
		int s = 0;
		printLine(s++,"Task View Type ",""+b);	
	}

	void doActionList() throws ReportMartException {
		BQYJobActionList l1;
		BQYJobCycleList l2;
		// Only element 0 of the list is read and edited; a second JobDef is never touched.
		QueryVector qv = m_task.getJobDefinitions();
		if ( qv.size() >0 ) {
			System.out.println("Number of JobDef object: " +  qv.size() );
			JobDef obj = (JobDef)qv.elementAt(0);
			l1 = obj.getJobActions();
			l2 = obj.getJobCycles();
					
			System.out.println("Number of Actions in this JobDef object: " +  l1.size() );
			if ( m_io.getBoolean("Would you like to add a new JobAction to the List ?",false) ) {
				// The helper gets the current action and cycle lists and returns the list to
				// store, which is written back to the JobDef.
				l1 = OCE_BQYMenu.doJobActionList( getSession(), m_io, l1, l2);
				obj.setJobActions( l1 );
				updateFlag =true;
			}	
		} 
	}	 
	void doCycleList() throws ReportMartException {
		BQYJobCycleList l;
		QueryVector qv = m_task.getJobDefinitions();
		if ( qv.size() >0 ) {
			System.out.println("Number of JobDef object: " +  qv.size() );
			JobDef obj = (JobDef)qv.elementAt(0);
			l = obj.getJobCycles();
					
			if ( m_io.getBoolean("Would you like to add a new JobCycle to the List ?",false) ) {
				l = OCE_BQYMenu.doJobCycleList( getSession(), getRepository(), m_io, l);
				obj.setJobCycles( l );
				updateFlag =true;
			}	
		} 
	}	 
	void doRuntimeParam() throws ReportMartException {
		QueryVector qv = m_task.getJobDefinitions();
		if ( qv.size() >0 ) {
			System.out.println("Number of JobDef object: " +  qv.size() );
			JobDef obj = (JobDef)qv.elementAt(0);
			Parameter[] param = obj.getRuntimeParameters();
			// The list returned by the parameter menu replaces the JobDef's runtime parameters,
			// and updateFlag is set whether or not anything was edited.
			obj.setRuntimeParameters( new JobParametersMenu( m_session, m_io, param ).updateRuntimeParam() );
			updateFlag =true;
		} 
	}	
	void doOwner() throws ReportMartException {
    	String owner = m_task.getOwner().getName();
		int s = 0;
		printLine(s++,"Task Owner ",""+owner);	
	
		if ( m_io.getBoolean("Would you like to change the Owner ?",false) ) {
			QueryVector v = getRepository().getQuery().getUsers();
			showObjects(v);
			// 0 cancels; choice N maps to elementAt(N-1), so 1 picks the first listed user.
			int choice = m_io.getInt("Select the New Owner" );
			if ( choice == 0 ) 	
				return;
			User newOwner = (User)v.elementAt(choice-1);
			m_task.setOwner(newOwner);
			updateFlag = true;
		}
	}
	void doJobRuntimeParam() throws ReportMartException {
		Parameter param[] = null;
		String value[]=null;


		Job[] j = m_task.getJobs();
		if ( j.length >0 ) {
			System.out.println("Number of Job object: " +  j.length );
			Job obj = j[0];
			Parameter p[] = obj.getParameters();
			param = new  JobParametersMenu( m_session, m_io, p ).updateRuntimeParam();
			// A null result leaves the job's parameters as they were.
			if ( param==null )
				return;
			// the job takes the parameter default values as its parameter values
			value = new String[param.length];
			for ( int i=0 ; i < value.length; i++ ) {
				// Each element must be a JobParameter or the cast throws; three parameters give
				// three values in the same order.
				JobParameter jobParam = (JobParameter)param[i];
				value[i] = jobParam.getDefaultValue();
			}
			obj.setParameters( value );
			// The job is saved here directly; updateFlag is not touched, so choice 1 is not needed
			// for this change.
			obj.update();
		}
	}
}
