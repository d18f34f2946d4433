/*
 * Runs a console menu for viewing and editing one ScheduledTask that is passed in at construction,
 * and then sending the edits to the server. control() loops: it reads a choice from the
 * InputOutput and dispatches to a doSetX method. Each of these prints the current value, asks
 * whether to change it, and on a new value calls the task's setter and raises updateFlag. Edits
 * stay on the in-memory task until the Execute choice calls m_task.update(), which happens only
 * after some setter has raised the flag. Choosing an event or a task uses the inherited listing
 * and show helpers, and the listed results are kept in qVec between the listing and the pick.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AbsoluteTimeEvent;
import com.garsaza.rm.AbsoluteTimeEventImpl;
import com.garsaza.rm.DistributionInfo;
import com.garsaza.rm.Event;
import com.garsaza.rm.ParameterList;
import com.garsaza.rm.ParameterListImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RecurringTimeEvent;
import com.garsaza.rm.RecurringTimeEventImpl;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.ScheduledTask;
import com.garsaza.rm.ScheduledTaskImpl;

import java.io.IOException;
import java.util.Vector;

public class ScheduledTaskPropertiesMenu extends SchedulingMenu {
	
	private InputOutput     m_io;
	/**
	 * Menu labels shared by every instance and built once in the static block. A label's position
	 * is the choice number that control() switches on, so adding or reordering labels needs the
	 * same change in the switch.
	 */
	private static Vector   m_menu;
	private static String   m_menu_heading;
	
	/**
	 * The task being edited; the setters change this object, and update() sends it to the server.
	 */
	ScheduledTask 	m_task = null;
	/**
	 * Holds the last listing of events or tasks; the user's 1-based pick is read back from it by
	 * position.
	 */
	private QueryVector qVec;
	
	/**
	 * Raised by every path that changes the task and never cleared, so after one edit each later
	 * Execute choice calls update() again.
	 */
	boolean updateFlag = false;
	static {
		m_menu_heading = "ScheduledTask Proeperty Change Menu";
		m_menu = new Vector();
		m_menu.addElement("Exit");
		m_menu.addElement("Show the ScheduledTask Object");
		m_menu.addElement("View Current Name for the ScheduledTask and Modify ");
		m_menu.addElement("View Current Category for the ScheduledTask and Modify ");
		m_menu.addElement("View Current DB User Name for the ScheduledTask and Modify ");
		m_menu.addElement("View Current DB Password for the ScheduledTask and Modify ");
		m_menu.addElement("View Current DistributionInfo for the ScheduledTask and Modify ");
		m_menu.addElement("View Current Event for the ScheduledTask and Modify ");
		m_menu.addElement("View Current ParameterList for the ScheduledTask and Modify ");
		m_menu.addElement("View Current user that is emulated during exceurion for the ScheduledTask and Modify ");
		m_menu.addElement("View Current Run Always Flag for the ScheduledTask and Modify ");
		m_menu.addElement("View Current Hold Flag Value and Modify ");
		m_menu.addElement("View Current Output Time to live (days) for the ScheduledTask and Modify ");
		m_menu.addElement("View Current Max Runs for the ScheduledTask and Modify ");
		m_menu.addElement("View Current Priority for the ScheduledTask and Modify ");
		m_menu.addElement("Execute Command: Updates in the Portal ");
	}
	
	public void
	control() {
		// -100 only lets the loop start; a choice of 0 leaves it.
		int choice = -100;
		
		while (choice != 0) {
			// An exception from a handler, such as a failed cast or a bad index, is printed here
			// and the menu is shown again.
			try {
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				
				
				switch(choice) {
				case 0:
					return;
				case 1:
					doPrintScheduledTask();
					break;
				case 2:
					doSetName();
					break;
				case 3:
					doSetCategory();
					break;
				case 4:
					doSetDBUserName();
					break;
				case 5:
					doSetDBPassword();
					break;
				case 6:
					doSetDistributionInfo();
					break;
				case 7:
					doSetEvent();
					break;
				case 8:
					doSetParameterList();
					break;
				case 9:
					doSetEMUser();
					break;
				case 10:
					doSetRunAlways();
					break;
				case 11:
					doSetHold();
					break;
				case 12:
					doSetOutputTTL();
					break;
				case 13:
					doSetMaxRuns();
					break;
				case 14:
					doSetPriority();
					break;
				// Without an earlier change, this choice does nothing.
				case 15:
					if (updateFlag)
						m_task.update();	
					break;				
				}
			} catch (Exception exception) {
				exception.printStackTrace();
					
			}
		}
	} 
	
	ScheduledTaskPropertiesMenu(InputOutput io, ScheduledTask  m_task)
	throws ReportMartException {
		super(io);
		m_io = io;
		this.m_task = m_task;
	}
	
	/**
	 * Casts to ScheduledTaskImpl to reach its print method; a task of another implementation fails
	 * the cast and ends up in control()'s catch.
	 */
	void 
	doPrintScheduledTask() throws ReportMartException 
	{
		((ScheduledTaskImpl)m_task).print(0);
	}
	
	void
	doSetName()  throws ReportMartException  { 
		String name;
	    int selection = 0;
		
		// Concatenating with "" prints a null name as the text null instead of failing.
		printLine(0,"ScheduledTask Name: ",  "" + m_task.getName());
		if (m_io.getBoolean("Would you like to change the Name of the ScheduledTask ?", false)) {
	    		name = m_io.getString("\nEnter New Name for this ScheduledTask : ");
	    	
	    		// Only a null from getString is rejected; an empty entry is stored as the new
	    		// name.
	    		if (name != null)  {
	    			m_task.setName(name);
	    			updateFlag = true;
	    		}	
	    	}
	}
		
	void
	doSetCategory()  throws ReportMartException  { 
	    int selection = 0;
		
		// Shows the category through its toString only; this choice changes nothing and leaves
		// updateFlag as it is.
		printLine(0,"Category ",  m_task.getCategory().toString());
	}
	
	void
	doSetDBUserName()  throws ReportMartException  { 
		String name;
	    int selection = 0;
		
		printLine(0,"Db user name",  m_task.getDBUserName());
		if (m_io.getBoolean("Would you like to change the Db user  Name of the ScheduledTask ?", false)) {
	    		name = m_io.getString("\nEnter New Db user Name for this ScheduledTask : ");
	    	
	    		if (name != null)  {
	    			m_task.setDBUserName(name);
	    			updateFlag = true;
	    		}	
	    	}
	}
	
	void
	doSetDBPassword()  throws ReportMartException  { 
		String name;
	    int selection = 0;
		
		printLine(0,"Db password",  m_task.getDBPassword());
		if (m_io.getBoolean("Would you like to change the Db Password of the ScheduledTask ?", false)) {
	    		name = m_io.getString("\nEnter New Db Password  for this ScheduledTask : ");
	    	
	    		if (name != null)  {
	    			m_task.setDBPassword(name);
	    			updateFlag = true;
	    		}	
	    	}
	}
	
	void
	doSetDistributionInfo()  throws IOException, ReportMartException  { 
	    int selection = 0;
		// The current value is read but not shown; if the user agrees, it is replaced by whatever
		// the inherited getDistributionInfo() returns.
		DistributionInfo dInfo = m_task.getDistributionInfo();
	
		if (m_io.getBoolean("Would you like to change the DistributionInfo of the ScheduledTask ?", false)) {
	    	dInfo = getDistributionInfo();
			m_task.setDistributionInfo(dInfo);
			updateFlag = true;
			
		}
	}
	
	void
	doSetEvent()  throws ReportMartException  { 
		AbsoluteTimeEvent m_aEvent = null;
		String owner;
	    int selection = 0;
		
		Event event = m_task.getEvent();
		
		// Only the two known event kinds are printed, each through its Impl class; any other Event
		// is not shown.
		if (event instanceof AbsoluteTimeEvent)
			((AbsoluteTimeEventImpl)event).print();
		else if ( event instanceof RecurringTimeEvent)
			((RecurringTimeEventImpl)event).print();
		
		if (m_io.getBoolean("Would you like to change the Event of the ScheduledTask ?", false)) {
			owner = m_io.getString("Enter Owner Name for You want to list the Events  (Default is CURRENT User) : ");
			// A value other than 1 or 0 runs neither listing, so qVec keeps whatever the last
			// listing put in it.
			int yn = m_io.getInt("Whether to list RecurringTimeEvent (1) or AbsoluteTimeEvent(0) (default 1):", 1);
			// event type 2 lists recurring events, 1 lists absolute events
			if (yn == 1)
				qVec = listEvents(2, owner );
			else if (yn == 0)  {
				qVec = listEvents(1, owner );
			}
			show(qVec, true);
			
			// The pick is 1-based: entering 3 reads index 2 of qVec.
			yn = m_io.getInt("Enter Your Choice for the Events you would like to set");
				event = (Event) qVec.elementAt(yn -1 );
			m_task.setEvent(event);	
			updateFlag = true;
		}
	}
	
	void
	doSetParameterList()  throws ReportMartException  { 
		AbsoluteTimeEvent m_aEvent = null;
	    int selection = 0;
		
		// Prints the current parameter list through ParameterListImpl; another implementation
		// fails this cast before any prompt appears.
		ParameterList task = m_task.getParameterList();
			
		((ParameterListImpl)task).print(0);
		
		if (m_io.getBoolean("Would you like to change the ParameterList/Task of the ScheduledTask ?", false)) {
			
			qVec = listTasks();
			show(qVec, true);	
			int yn = m_io.getInt("Enter Your Choice for the Task you would like to set");
				// Same 1-based pick as for events; each listed element is cast to ParameterList
				// before it is set on the task.
				task = (ParameterList) qVec.elementAt(yn-1 );
			m_task.setParameterList(task);	
			updateFlag = true;
		}
	}
	
	void
	doSetEMUser() throws ReportMartException {
		String name;
	    int selection = 0;
		
		// The new name is resolved to a User through the inherited authentication object's getUser
		// before setUser is called.
		printLine(0,"Emulating User name",  m_task.getUser().getName());
		if (m_io.getBoolean("Would you like to change the Emulating user  Name of the ScheduledTask ?", false)) {
	    	name = m_io.getString("\nEnter New Emulating user Name for this ScheduledTask : ");
	    	if (name != null)  {
	    		m_task.setUser(getAuthentication().getUser(name));
	   			updateFlag = true;
	    	}	
	    }
	}
	
	void doSetRunAlways()	throws ReportMartException { 
		
		boolean flag;
		int selection = 0;

		printLine(0,"ScheduledTask RunAlways Flag ",  "" + m_task.getRunAlways());
		
		if (m_io.getBoolean("Would you like to change the RunAlways Flag ?", false)) {
			// The new value is asked for separately from the yes/no question, with false passed as
			// its default.
			flag = m_io.getBoolean("Enter the Value for the RunAlways Flag ?", false);
			m_task.setRunAlways(flag);
    			updateFlag = true;
		}	
	}
	
	void
	doSetOutputTTL()  throws ReportMartException  { 
		int    ttl;
		int selection = 0;
		
		printLine(0,"ScheduledTask Output Time to live ",  "" + m_task.getOutputTTL());
		if (m_io.getBoolean("Would you like to change the  Output Time to live value ?", false)) {
			// 10 is passed to getInt as the default; the value goes to setOutputTTL without a
			// range check.
			ttl = m_io.getInt("Enter the Value for the  Output Time to live ?", 10);
			m_task.setOutputTTL(ttl);
    			updateFlag = true;
		}
	}
	
	void
	doSetMaxRuns()  throws ReportMartException  { 
		int    runs;
		int selection = 0;
		
		printLine(0,"ScheduledTask Maximum number of Runs ",  "" + m_task.getMaxTimesRun());
		if (m_io.getBoolean("Would you like to change the Maximum number of Runs value ?", false)) {
			// Same pattern as the output time to live, with 10 passed as the default for the run
			// count.
			runs = m_io.getInt("Enter the Value for the Maximum number of Runs?", 10);
			m_task.setMaxTimesRun(runs);
    			updateFlag = true;
		}
	}
	
	void
	doSetPriority()  throws ReportMartException  { 
		int    priority;
		int selection = 0;
		
		printLine(0,"ScheduledTask Priority value",  "" + m_task.getPriority());
		if (m_io.getBoolean("Would you like to change the Priority value ?", false)) {
			// Same pattern again, with 10 passed as the default priority.
			priority = m_io.getInt("Enter the Value for the Priority ?", 10);
			m_task.setPriority(priority);
    			updateFlag = true;
		}
	}
	
	void doSetHold()	throws ReportMartException { 
		
		boolean flag;
		int selection = 0;

		printLine(0,"ScheduledTask Hold Flag ",  "" + m_task.getHold());
		
		if (m_io.getBoolean("Would you like to change the Hold Flag ?", false)) {
			flag = m_io.getBoolean("Enter the Value for the Hold Flag ?", false);
			m_task.setHold(flag);
    			updateFlag = true;
		}	
	}
}
