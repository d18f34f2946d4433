/*
 * Console menu that shows one absolute-time event and lets the user change its date and hold flag,
 * then send the changes with an update call. control loops over the shared menu entries and
 * dispatches to doPrintAbsoluteEvent, doSetDate and doSetHold. The two setters call the event's
 * setters and raise updateFlag, and only menu choice 4 calls update, and only once that flag is
 * set. The event and the InputOutput come from the constructor and are kept for the life of the
 * menu.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AbsoluteEvent;
import com.garsaza.rm.AbsoluteTimeEventImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class AbsoluteEventPropertiesMenu extends MainMenu
{
    private InputOutput m_io;

    /**
     * Shared by all instances; the position of each entry matches its case number in control, with
     * Exit at 0.
     */
    private static Vector m_menu = new Vector();

    private static String m_menu_heading = "AbsoluteTimeEvent Proeperty Change Menu";

	AbsoluteEvent  m_event                  = null;
    private QueryVector qVec;


	/**
	 * Raised by doSetDate and doSetHold after a setter call; nothing in this class clears it, so
	 * after the first change every later choice 4 calls update again.
	 */
	boolean updateFlag              = false;

    static
    {
        m_menu.addElement("Exit");
        m_menu.addElement("Show the AbsoluteTimeEvent Object");
        m_menu.addElement("View Current Time/Date set for the Event and Modify ");
        m_menu.addElement("View Current Hold Value and Modify ");
        m_menu.addElement("Execute Command: Updates in the Portal ");


    }

    AbsoluteEventPropertiesMenu(InputOutput io, AbsoluteEvent event)
      throws ReportMartException
    {

        m_io = io;
		m_event=event;

    }


    public void control()
    {
        // Starts at a nonzero value so the loop body runs at least once; when an action throws, i
        // keeps the choice just read and the loop goes on.
        int i = -100;

        while (i != 0)
        {
            try
            {
                i = m_io.getMenuChoice(m_menu_heading, m_menu);

                switch (i)
                {
                    case 0:
                        return;
                    case 1:
                        //Print the Absolute Event Object
                        doPrintAbsoluteEvent();
                        break;
                    case 2:
                        //Wants to Change the Absolute Time for this Event
                        doSetDate();
                        break;
                    case 3:
                        //Wants to Change the Hold Flag of the Event
                        doSetHold();
                        break;
					// With no prior change, updateFlag is false and update is not called.
					case 4:
                        //Push the pending changes of the Event to the Portal
                        if(updateFlag)
							m_event.update();
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                // Errors from any action, including a ReportMartException or a failed cast, are
                // printed here and the menu is shown again.
                e.printStackTrace();
            }
        }
    }

    /**
     * The cast needs the event passed to the constructor to be an AbsoluteTimeEventImpl; any other
     * implementation throws ClassCastException, which control catches.
     */
    void doPrintAbsoluteEvent()throws ReportMartException
    {
		((AbsoluteTimeEventImpl)m_event).print();
	}


	void doSetDate()
      throws ReportMartException{
        int personNumber = 0;
        printLine(0, "Event Ocurring Time ", m_event.getDate().toString());
        if (m_io.getBoolean("Would you like to change this Time ?",false))
        {
			String dt =  m_io.getString("\nEnter New date for this Event to occur (MM-DD-YYYY 24HH:MI): ");
			Date   date=null;
			if(dt!=null){
				try{
					// The input must match month-day-year and 24-hour hour:minute, read in the JVM
					// default time zone; on a parse error the method returns before setDate,
					// leaving the event and updateFlag unchanged.
					SimpleDateFormat df = new SimpleDateFormat( "MM-dd-yyyy HH:mm" );
					df.setTimeZone( TimeZone.getDefault());
					date = df.parse(dt);
				}
				catch(ParseException pe){
					pe.printStackTrace();
					return;
				}
			}
			// Also reached when the input was null; in that case date is still
			// null here.
			m_event.setDate(date);
			updateFlag = true;
        }

    }

    void doSetHold()
      throws ReportMartException{
        int personNumber = 0;
        printLine(0, "Event Hold Flag ",  "" + m_event.getHold());
        if (m_io.getBoolean("Would you like to change the Hold Flag ?",false))
        {
			// The new value comes from a yes/no prompt that defaults to false; updateFlag is set
			// even when the value equals the current one.
			boolean temphold =   m_io.getBoolean("Enter the Value for the Hold Flag ?",false);
			m_event.setHold(temphold);
			updateFlag = true;
        }


    }

};
