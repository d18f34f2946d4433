/*
 * Console submenu that shows and edits one recurring event passed in by the caller. Setters change
 * the in-memory event and set updateFlag, and nothing is saved until option 8 calls update(),
 * which happens only if some edit occurred during this menu's life. The option labels live in a
 * static vector built once per class load and shared by all instances, and their positions match
 * control's switch cases. The schedule options only report what the event holds.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RecurringEvent;
import com.garsaza.rm.RecurringTimeEventImpl;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.SchedTime;
import com.garsaza.rm.Schedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class RecurringEventPropertiesMenu extends MainMenu {
	private InputOutput 	m_io;
	/**
	 * Static and filled by the static block, so every instance shows the same labels; index 0 must
	 * remain Exit.
	 */
	private static Vector 			m_menu;
	private static String			m_menu_heading = "RecurringTimeEvent Proeperty Change Menu";
	RecurringEvent m_event = null;
	private QueryVector qVec;
	/**
	 * Set by any completed edit and read by option 8; it stays true once set.
	 */
	boolean updateFlag = false;

	static {
		m_menu = new Vector();
		m_menu.addElement("Exit");
		m_menu.addElement("Show the RecurringTimeEvent Object");
		m_menu.addElement("View Current Name for the Event and Modify ");
		m_menu.addElement("View Current value for Begin Date for the Event and Modify ");
		m_menu.addElement("View Current value for Next Run Time for the Event and Modify ");		
		m_menu.addElement("View Current Hold Value and Modify ");
		m_menu.addElement("View Current Schedule and Modify ");
		m_menu.addElement("View Current ScheduleAA and Modify ");
		m_menu.addElement("Execute Command: Updates in the Portal ");
	}

	/**
	 * Only stores its arguments. The event is edited in place, so the caller's reference reflects
	 * changes even before update().
	 */
	RecurringEventPropertiesMenu(InputOutput	    io, RecurringEvent event) throws ReportMartException {
	    m_io              		= io;
		m_event = event;
	}

	public void control() {

		int ret = -100 ;
		while (ret !=0 ) {
			try {
				ret = m_io.getMenuChoice(m_menu_heading, m_menu);

				switch (ret) {
					// -1 re-prompts. Other unmatched values, such as 9, match no case, so the loop
					// prompts again as well.
					case -1       : continue;
					case  0       : return;
					case  1       : doPrintRecurringEvent();	 	break;
					case  2       : doSetName();					break;
					case  3       : doSetBeginDate();				break;
					case  4       : doSetNextRun();					break;
					case  5       : doSetHold();					break;
					case  6       : doGetSchedule();				break;
					case  7       : doGetScheduleAA();				break;
					// Persists through update() only when updateFlag records an edit; otherwise
					// option 8 does nothing.
					case  8       : if(updateFlag) m_event.update();								break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Casts to RecurringTimeEventImpl to reach its print(); an event of another class would raise
	 * ClassCastException.
	 */
	void doPrintRecurringEvent() throws ReportMartException {
		((RecurringTimeEventImpl )m_event).print();
	}

	void doSetName() throws ReportMartException {
		String tempStr1 = null;
		int fieldNum = 0;
		printLine(fieldNum, "Event Name: ", "" + m_event.getName());
		// The default answer is no, and a null name leaves both the event and the flag unchanged.
		if (m_io.getBoolean("Would you like to change the Name of the Event ?", false)) {
			tempStr1 = m_io.getString("\nEnter New Name for this Event : " );
			if (tempStr1 != null) {
				m_event.setName(tempStr1);
				updateFlag = true;
			}
		}
	}
	
	void doSetBeginDate() throws ReportMartException {
		String tempStr1 = null;
		int fieldNum = 0;
		java.util.Date tempDate = null;
		printLine(fieldNum, "Event Ocurring Time ", (m_event.getBeginDate()).toString());
		if (m_io.getBoolean("Would you like to change this Begin Date ?", false)) {
			tempStr1 = m_io.getString("\nEnter New begin date for this Event to occur (MM-DD-YYYY 24HH:MI): " );
			if (tempStr1 != null) {
				try {
					// The pattern is month-day-four-digit-year followed by 24-hour time.
					// SimpleDateFormat parses leniently by default, so out-of-range fields roll
					// over instead of failing.
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
					dateFormat.setTimeZone(java.util.TimeZone.getDefault());
					tempDate = dateFormat.parse(tempStr1);
				}
				catch (ParseException e) {
				e.printStackTrace();
				// A parse failure prints and returns before the setter runs, leaving the flag
				// untouched.
				return;
				}
			}
			// When getString returned null, tempDate is still null here, so the begin date is set
			// to null and flagged.
			m_event.setBeginDate(tempDate);	
			updateFlag = true;
		}			
	}
	
	void doSetNextRun() throws ReportMartException {
		String tempStr1 = null;
		int fieldNum = 0;
		java.util.Date tempDate = null;
		printLine(fieldNum, "Next Run Time ", (m_event.getNextRunTime()).toString());
		if (m_io.getBoolean("Would you like to change the Next Run Time ?", false)) {
			tempStr1 = m_io.getString("\nEnter New Next run Time for this Event to occur (MM-DD-YYYY 24HH:MI): " );
			if (tempStr1 != null) {
				try {
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
					dateFormat.setTimeZone(java.util.TimeZone.getDefault());
					tempDate = dateFormat.parse(tempStr1);
				}
				catch (ParseException e) {
				e.printStackTrace();
				return;
				}
			}
			// Follows the begin-date rule: a null entry sets null, and a bad entry has already
			// returned.
			m_event.setNextRunTime(tempDate);	
			updateFlag = true;	
		}						
	}

	void doSetHold() throws ReportMartException {
		int fieldNum = 0;
		printLine(fieldNum, "Event Hold Flag ", "" + m_event.getHold());
		if (m_io.getBoolean("Would you like to change the Hold Flag ?", false)) {
			// This second prompt asks for the new value, which defaults to false.
			boolean tempHold = m_io.getBoolean("Enter the Value for the Hold Flag ?", false);
			m_event.setHold(tempHold);
			updateFlag = true;
		}			
	}		

	void doGetSchedule() throws ReportMartException {
		Schedule schRet = m_event.getSchedule();
		if (schRet == null) {
			System.out.println("Schedule is null");
		}
		else {
			// Only the start time is shown.
			System.out.println("Schedule is not null StartTime: " + schRet.getStartTime().toString()); 
		}
	}	
	
	void doGetScheduleAA() throws ReportMartException {
		SchedTime[] schedTimeAARet = m_event.getScheduleAA();
		if (schedTimeAARet == null) {
			System.out.println("SchedTime[] is null");
		}
		else {
			// Reports the array length, not its entries.
			System.out.println("SchedTime[]  is not null Length: " + schedTimeAARet.length); 
		}
	}		
}
