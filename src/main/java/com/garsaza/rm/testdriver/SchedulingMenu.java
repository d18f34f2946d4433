/*
 * Runs an interactive console menu for the scheduling server. control() reads numbered choices 1
 * to 40 through the InputOutput helper and hands each one to a handler method, and it catches and
 * prints any exception so that the loop keeps running until 0 is chosen. Handlers prompt for
 * values, call the Scheduler taken from the session, and print results through the print methods
 * of the Impl classes. Listing handlers store their QueryVector in the shared qVec field. Later
 * selection steps index that vector with choice - 1, because show() numbers its entries from 1 and
 * prints 0 as "None". Typed dates are parsed with the MM-dd-yyyy HH:mm pattern in the default time
 * zone.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AbsoluteTimeEvent;
import com.garsaza.rm.AbsoluteTimeEventImpl;
import com.garsaza.rm.AskParameter;
import com.garsaza.rm.AsynchronousJobHandle;
import com.garsaza.rm.BQYJob;
import com.garsaza.rm.BQYJobAction;
import com.garsaza.rm.BQYJobActionList;
import com.garsaza.rm.BQYJobCycleList;
import com.garsaza.rm.BQYOLAPParameter;
import com.garsaza.rm.BQYOLAPSlicerParameter;
import com.garsaza.rm.BQYParameter;
import com.garsaza.rm.CalendarYear;
import com.garsaza.rm.Category;
import com.garsaza.rm.CustomCalendar;
import com.garsaza.rm.CustomCalendarImpl;
import com.garsaza.rm.DistributionInfo;
import com.garsaza.rm.EmailOptions;
import com.garsaza.rm.Event;
import com.garsaza.rm.ExecutionStatus;
import com.garsaza.rm.ExternallyTriggeredEvent;
import com.garsaza.rm.ExternallyTriggeredEventImpl;
import com.garsaza.rm.Job;
import com.garsaza.rm.JobDef;
import com.garsaza.rm.JobParameter;
import com.garsaza.rm.Link;
import com.garsaza.rm.Parameter;
import com.garsaza.rm.ParameterList;
import com.garsaza.rm.ParameterListImpl;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.RMBase;
import com.garsaza.rm.RecurringTimeEvent;
import com.garsaza.rm.RecurringTimeEventImpl;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.SchedTime;
import com.garsaza.rm.SchedTimeDOP;
import com.garsaza.rm.SchedTimeDOW_WOP;
import com.garsaza.rm.SchedTimeEvery;
import com.garsaza.rm.SchedTimeFirstOfType;
import com.garsaza.rm.SchedTimeLastOfType;
import com.garsaza.rm.SchedTimePeriodly;
import com.garsaza.rm.SchedTimeQuarterly;
import com.garsaza.rm.SchedTimeWeekly;
import com.garsaza.rm.Schedule;
import com.garsaza.rm.ScheduleAAImpl;
import com.garsaza.rm.ScheduledTask;
import com.garsaza.rm.ScheduledTaskImpl;
import com.garsaza.rm.Scheduler;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Scheduling submenu of the test driver. Helpers it calls but does not define, such as getSession,
 * getRepository, getAuthentication, getDate, showObjects, printLine, listAll,
 * listSchedulerObjectsFromType and getEmailDistributionInfo, come from MainMenu or its supertypes.
 */
public class SchedulingMenu extends MainMenu implements NoShip {

    /**
     * Console reader and writer used by every prompt. It is assigned only when the constructor
     * finds a session.
     */
    private InputOutput m_io;
    /**
     * Shared by all instances. The position of each entry is the case number in control(), so
     * inserting an entry shifts every later handler by one.
     */
    private static Vector m_menu;
    private static String m_menu_heading = "\n\nScheduling Server Commands Menu";
    /**
     * Session found at construction. Task and parameter objects are created against it in
     * doCreateTask and getInputParams.
     */
    protected Session m_session = null;
    /**
     * Cached scheduler that getScheduler() fills on first use. doListExecutionStatus and
     * doCurrentlyRunningJobs read this field directly rather than through getScheduler().
     */
    Scheduler m_scheduler = null;
    
    /**
     * Last list shown to the user. List handlers write it and selection steps read it back by
     * index. doChangeCustomCalendarProperties depends on doListCustomCalendars having just stored
     * the calendars here.
     */
    private QueryVector qVec;
    /**
     * Choices for building a calendar year. Index 0 selects the single start date form in
     * createCalendarYear and doChangeCustomCalendarProperties; any other index selects the
     * explicit date array form.
     */
    static Vector m_year_menu;
    static Vector m_type_menu;
    /**
     * Type codes that listEvents switches on. doCreateScheduledTask adds 1 to a 0-based answer, so
     * 0, 1 and 2 become 1 (absolute), 2 (recurring) and 3 (externally triggered).
     */
    protected final int ABSOLUTE_EVENT = 1;
    protected final int RECURRING_EVENT = 2;
    protected final int EXT_EVENT = 3;

    static {

        // Built once when the class loads. The order here defines the menu numbers that control()
        // dispatches on.
        m_menu = new Vector();

        m_menu.addElement("Exit");
        m_menu.addElement("Create Absolute Time Event");
        m_menu.addElement("Get Absolute Time Event");
        m_menu.addElement("List Absolute Time Events");
        m_menu.addElement("Change Absolute Time Event Properties");
        m_menu.addElement("Delete Absolute Time Event");
        m_menu.addElement("Create Recurring Time Event");
        m_menu.addElement("Get Recurring Time Event");
        m_menu.addElement("List Recurring Time Events");
        m_menu.addElement("Change Recurring Time Event Properties");
        m_menu.addElement("Delete Recurring Time Event");
        m_menu.addElement("Create Task (ParameterList in ONE/Admin)");
        m_menu.addElement("Get Task");
        m_menu.addElement("List Tasks");
        m_menu.addElement("Change Task Properties");
        m_menu.addElement("Delete Task");
        m_menu.addElement("Create Scheduled Task");
        m_menu.addElement("Get Scheduled Task");
        m_menu.addElement("List Scheduled Tasks");
        m_menu.addElement("Super List Scheduled Tasks");
        m_menu.addElement("Change Scheduled Task Properties");
        m_menu.addElement("Delete Scheduled Task");
        m_menu.addElement("Create Custom Calendar");
        m_menu.addElement("Get Custom Calendar");
        m_menu.addElement("List Custom Calendars");
        m_menu.addElement("Change Custom Calendar Properties");
        m_menu.addElement("Delete Custom Calendar");
        m_menu.addElement("Create a Calendar Year");
        m_menu.addElement("Create a Schedule");
        m_menu.addElement("Create Externally Triggered Event");
        m_menu.addElement("Get Externally Triggered Event");
        m_menu.addElement("List Externally Triggered Events");
        m_menu.addElement("Change Externally Triggered Event Properties");
        m_menu.addElement("Delete Externally Triggered Event");
        m_menu.addElement("Trigger an Externally Triggered Event");
        m_menu.addElement("Access Control Menu");
        m_menu.addElement("List Execution Status ");
        m_menu.addElement("List the Async Jobs Currently Running");
        m_menu.addElement("Change Owner");
        m_menu.addElement("Get ParameterList by Object ID");
        m_menu.addElement("Test SchedTime");

        m_year_menu = new Vector();
        m_year_menu.addElement("createCalendarYear(int year, Date start)");
        m_year_menu.addElement("createCalendarYear(int year, Date[] qStarts, Date[] qEnds, Date[] pStarts, Date[] pEnds, Date[] wStarts, Date[] wEnds)");

        m_type_menu = new Vector();
        m_type_menu.addElement("None");
        m_type_menu.addElement("Recurring Time Event");
        m_type_menu.addElement("Externally Triggered Time Event");
        m_type_menu.addElement("Tasks");
        m_type_menu.addElement("Custom Calendar");
    }

    /**
     * Calls super first, then looks up the session. Without a session it only prints a notice and
     * leaves m_io and m_scheduler unset.
     */
    SchedulingMenu(InputOutput p_io) throws ReportMartException {

        super(p_io);
        
        m_session = getSession();
        if (m_session == null) {
           System.out.println("You Must Connect to the Server Before Working with Repositorys and Groups");
        } else {
            m_io = p_io;
            m_scheduler = m_session.getScheduler();
        }
    }

    public void control() {

        // The starting value is not 0, so the while test passes on the first pass and the menu is
        // shown at least once.
        int choice = -100;

        while (choice != 0) {
            try {
                // Returns the index of the chosen entry in m_menu. That index is the case label
                // below.
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice) {
                    case 0:
                        // Choice 0 ("Exit") leaves control() at once, without going back to the
                        // loop test.
                        return;
                    case 1:
                        doCreateAbsoluteTimeEvent();
                        break;

                    case 2:
                        doGetAbsTimeEvent();
                        break;
                        
                    case 3:
                        doListAbsTimeEvents();
                        break;

                    case 4:
                        doChangeAbsTimeEvent();
                        break;

                    case 5:
                        doDeleteAbsTimeEvent();
                        break;
                        
                    case 6:
                        doCreateRecurringTimeEvent();
                        break;

                    case 7:
                        doGetRecTimeEvent();
                        break;
                        
                    case 8:
                        doListRecTimeEvents();
                        break;

                    case 9:
                        doChangeRecTimeEvent();
                        break;

                    case 10:
                        doDeleteRecTimeEvent();
                        break;
                        
                    case 11:
                        doCreateTask();
                        break;

                    case 12:
                        doGetTask();
                        break;
                        
                    case 13:
                        doListTasks();
                        break;

                    case 14:
                        doChangeTaskProperties();
                        break;

                    case 15:
                        doDeleteTask();
                        break;

                    case 16:
                        doCreateScheduledTask();
                        break;

                    case 17:
                        doGetScheduledTask();
                        break;

                    case 18:
                        doListScheduledTasks();
                        break;

                    case 19:
                        doSuperListScheduledTasks();
                        break;

                    case 20:
                        doChangeScheduledTaskProperties();
                        break;

                    case 21:
                        doDeleteScheduledTask();
                        break;

                    case 22:
                        doCreateCustomCalendar();
                        break;
                        
                    case 23:
                        doGetCustomCalendar();
                        break;
                        
                    case 24:
                        doListCustomCalendars();
                        break;

                    case 25:
                        doChangeCustomCalendarProperties();
                        break;

                    case 26:
                        doDeleteCustomCalendar();
                        break;
                        
                    case 27:
                        createCalendarYear();
                        break;
               
                    case 28:
                        createTestSchedule();
                        break;
                        
                    case 29:
                        // true makes the new event print itself. doCreateRecurringTimeEvent passes
                        // false when it creates an event only to attach it.
                        doCreateETE(true);
                        break;

                    case 30:
                        doGetETE();
                        break;
                        
                    case 31:
                        doListETEs();
                        break;

                    case 32:
                        doChangeETE();
                        break;

                    case 33:
                        doDeleteETE();
                        break;

                    case 34:
                        doTriggerETE();
                        break;

                    case 35:
                        doAccessControl();
                        break;
                        
                    case 36:
                        doListExecutionStatus();
                        break;
                        
                    case 37:
                        doCurrentlyRunningJobs();
                        break;
                        
                    case 38:
                        doChangeOwner();
                        break;
                        
                    case 39:
                        doGetTaskByObjectID();
                        break;
                        
                    case 40:
                        test();
                        break;
                        
                    // Numbers with no handler do nothing, and the menu is shown again.
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any handler failure is printed here and the loop goes on. Examples are a
                // ReportMartException from the server, or an out-of-range choice - 1 passed to
                // Vector.elementAt, which throws ArrayIndexOutOfBoundsException.
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Lazily asks the current session for its scheduler and caches it in m_scheduler. Later calls
     * reuse that same instance.
     */
    public Scheduler getScheduler() throws ReportMartException {
       if (m_scheduler == null) 
          m_scheduler = getSession().getScheduler(); 
       return m_scheduler;
    }
    
    /**
     * Resolves a user name through the session's authentication service. Handlers use it whenever
     * an owner name is typed.
     */
    public User getUser(String ownerName) throws ReportMartException {
        return getSession().getAuthentication().getUser(ownerName);
   }

/**
 * Prompts for description, hold flag and one date, then creates an absolute time event. The result
 * is printed only when the scheduler returns a non-null event.
 */
private void doCreateAbsoluteTimeEvent() throws ReportMartException {
   
     String description,input;
     Date absoluteDate = null;
     boolean hold = false;
   
     description = m_io.getString("Enter a description for this Event: ");

     hold = m_io.getBoolean("Enter value for the hold attribute: ",false);
     
     // The text must match MM-dd-yyyy HH:mm. For example, month 03, day 15, year and then 14:30
     // means 2:30 pm in the default zone.
     input = m_io.getString("Enter date for this Event to occur (MM-DD-YYYY 24HH:MI): ");
     if (input != null)
        try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            df.setTimeZone(TimeZone.getDefault());
            // On a ParseException the trace is printed and absoluteDate stays null. That null is
            // what createAbsoluteEvent then receives.
            absoluteDate = df.parse(input);
         } catch (java.text.ParseException ex) {
         ex.printStackTrace();
      } 
     
     AbsoluteTimeEvent ate = (AbsoluteTimeEvent)getScheduler().createAbsoluteEvent(description,hold,absoluteDate);
     if (ate != null)
        ((AbsoluteTimeEventImpl) ate).print();
   }
   
   /**
    * A blank owner name reaches listEvents as null, which lists the current user's absolute
    * events.
    */
   private void doListAbsTimeEvents() throws ReportMartException {
      
      String ownerName = null;
      
      ownerName = m_io.getString("Enter Owner Name for You want to list the AbsoluteTimeEvents  (Default is CURRENT User) : ");
      
      qVec = listEvents(ABSOLUTE_EVENT,ownerName);
      show(qVec, true);
   }
   
   private void doGetAbsTimeEvent() throws ReportMartException {
      
      AbsoluteTimeEvent ate = null;
      
      // Answer 1 searches by UUID. Any other value, including the default 0, lists events by owner
      // and asks for a numbered choice.
      if (m_io.getInt("Enter 0 to see ALL Absolute time events, or 1 for a specific ATE by UUID: default is ALL", 0) == 1) { 
         String absEvent = null;
         
         absEvent = m_io.getString("Enter UUID for the AbsoluteTimeEvents you would like to retrive : ");
         if (absEvent != null) {
            // The UUIDs are those that the listing shows.
            qVec = listEvents(ABSOLUTE_EVENT, null);
            // Linear scan over the current user's events. A later match overwrites an earlier one,
            // and no match leaves ate null.
            for (int i = 0; i < qVec.size(); i++)
               if (absEvent.equals(((AbsoluteTimeEvent) qVec.elementAt(i)).getUUID()))
                  ate = (AbsoluteTimeEvent) qVec.elementAt(i);
         }
         
      } else {
         String ownerName = null;
         
         ownerName = m_io.getString("Enter Owner Name for You want to list the AbsoluteTimeEvents  (Default is CURRENT User) : ");
         
         qVec = listEvents(ABSOLUTE_EVENT,ownerName);
         show(qVec, true);

         int choice = m_io.getInt("\nEnter Your Choice");
         // show() numbers from 1, so choice 1 is element 0.
         ate = (AbsoluteTimeEvent) qVec.elementAt(choice - 1);
      }
      ((AbsoluteTimeEventImpl) ate).print();
   }
   
   /**
    * Lets the user pick one absolute event from an owner's list and hands it to
    * AbsoluteEventPropertiesMenu, which runs its own menu loop.
    */
   private void doChangeAbsTimeEvent() throws ReportMartException {
      
      String ownerName = null;
      
      ownerName = m_io.getString("Enter Owner Name for whom You want to list \nfor deleteing the AbsoluteTimeEvents  (Default is CURRENT User) : ");
      
      qVec = listEvents(ABSOLUTE_EVENT,ownerName);
      show(qVec, true);

      int choice = m_io.getInt("\nEnter Your Choice for the Absoulte Event you Like to modify ");
      AbsoluteTimeEvent evt = (AbsoluteTimeEvent) qVec.elementAt(choice - 1);
      
      new AbsoluteEventPropertiesMenu(m_io, evt).control();
   }
   
   private void doDeleteAbsTimeEvent() throws ReportMartException {
         
      String ownerName = null;
      
      // Deletion of absolute events is not offered here. The method always throws, and control()
      // prints the exception.
      throw new ReportMartException("Feature Not Supported in ONE/API");
   }

   /**
    * Asks how many values of the given kind to enter and then reads each one. A count of 0 (the
    * Enter default) or less returns null, not an empty array. The prompt presents that as keeping
    * the "Every" setting.
    */
   private int[] getArray(String mode) throws ReportMartException {
   
      int count = -1 ,quarts[] = null;
      
      System.out.println("Currently the schedule is set for Every "+mode+" for this mode");
      System.out.println("If you like to Change the " + mode + " values, ENTER the Number of "); 
      
      count = m_io.getInt(mode+" values otherwise Press Enter ",0);
      
      if (count > 0) {
         // The array length is exactly the count entered. For a count of 3, three prompts fill
         // indexes 0 to 2.
         quarts = new int[count];
         for (int n=0; n<count; n++) {
            quarts[n] = m_io.getInt("Enter the  " + mode + " values");
         }
      }
      return (quarts);
   }
   
   /**
    * Translates the menu numbers 1 to 5 into the scheduler's repeat-type codes 2, 3, 4, 9 and 11.
    * Any other number, including 0, yields 0. The literal 11 is also the value test() passes to
    * createScheduleEvery.
    */
   private int getRepeatType() {
      
      int sel = 0 ;
      System.out.println("The Repeat Types Avaliable are: \n");
      System.out.println("0) None");
      System.out.println("1) QUARTER");
      System.out.println("2) PERIOD");
      System.out.println("3) WEEK");
      System.out.println("4) WORKING_DAY");
      System.out.println("5) DAY");
      
      sel = m_io.getInt("\nMake a choice for the Repaet Type");
      switch (sel) {
         case 1 :
            return 2;
         case 2 :
            return 3;
         case 3 :
            return 4;
         case 4 :
            return 9;
         case 5 :
            return 11;
      }
      // 0 means no repeat type was chosen. changeScheduleParameters then leaves that entry's
      // repeat settings unchanged.
      return (0);
   }
   
   /**
    * Maps 1 to 3 onto the codes 2, 3 and 4, the same codes getRepeatType uses for its first three
    * entries. Everything else gives 0.
    */
   private int getOfType() {
      
      int sel = 0 ;
      System.out.println("The First/Last OfType Types Avaliable are: \n");
      System.out.println("0) None");
      System.out.println("1) QUARTER");
      System.out.println("2) PERIOD");
      System.out.println("3) WEEK");
      
      sel = m_io.getInt("\nMake a choice for the First/Last OfType");
      switch (sel) {
         case 1 :
            return 2;
         case 2 :
            return 3;
         case 3 :
            return 4;
      }
      return (0);
   }
   
   /**
    * Days 1..7 map to 0..6, 8 maps to 9 and 9 maps to 10. Any other input returns -1.
    */
   private int getTypeOfDay() {
      
      int sel = 0 ;
      System.out.println("The DAY for Last/First OfType Types are: \n");
      
      System.out.println("0) None");
      System.out.println("1) SUNDAY");
      System.out.println("2) MONDAY");
      System.out.println("3) TUESDAY");
      System.out.println("4) WEDNESDAY");
      System.out.println("5) THURSDAY");
      System.out.println("6) FRIDAY");
      System.out.println("7) SATURDAY");
      System.out.println("8) WORKING_DAY");
      System.out.println("9) NON_WORKING_DAY");
      
      sel = m_io.getInt("\nMake a choice for the DAY");
      
      switch (sel) {
         case 1 :
            return 0;
         case 2 :
            return 1;
         case 3 :
            return 2;
         case 4 :
            return 3;
         case 5 :
            return 4;
         case 6 :
            return 5;
         case 7 :
            return 6;
         case 8 :
            return 9;
         case 9 :
            return 10;
      }
      // Menu choice 0 ("None") is not in the switch, so it also yields -1 and makes the caller
      // return early.
      return (-1);
   }
   
   /**
    * Walks every SchedTime from createBaseSchedule and lets the user override that entry's fields.
    * The scheduler's mode numbers 1 to 8 follow the order that showModes prints. Each case casts
    * to the SchedTime subclass for its mode, so an element whose class does not match its mode
    * would fail with ClassCastException.
    */
   private void changeScheduleParameters(SchedTime[] sc) throws ReportMartException {
   
      String opt = null;
      int p[] = null,q[] = null,w[] = null,sel = 0, j = 0;
      
      for (int n=0; n<sc.length; n++) {
         // The mode is read from the object itself, not from what the user typed earlier. For
         // choice 2 in createBaseSchedule, each entry can have a different mode.
         switch (sc[n].getScheduleMode()) {
            case 1 : // DOP
               System.out.println("The mode is DOP \n");
               // Either array may be null when the user pressed Enter. The nulls are passed to the
               // setters unchanged.
               p = getArray("PERIOD");
               q = getArray("Days Of Period");
               ((SchedTimeDOP) sc[n]).setPeriods(p);
               ((SchedTimeDOP) sc[n]).setDaysOfPeriod(q);
               break;
            
            case 2 :  // DOW_WOP
               System.out.println("The mode is DOW_WOP \n");
               p = getArray("PERIOD");
               q = getArray("Days Of Week");
               w = getArray("Weeks Of Period");
            
               ((SchedTimeDOW_WOP) sc[n]).setPeriods(p);
               ((SchedTimeDOW_WOP) sc[n]).setDaysOfWeek(q);
               ((SchedTimeDOW_WOP) sc[n]).setWeeksOfPeriod(w);
               break;
            
            case 3 :  //Every
               System.out.println("The mode is EVERY \n");
               System.out.println("Currently the Repeat type is set for [WORKING_DAY] for Every mode");
               sel = getRepeatType();
               // Breaking here skips only this entry, and the interval prompt is not shown.
               if (sel == 0) break;
            
               j = m_io.getInt("\nEnter the Repeat Interval");
               ((SchedTimeEvery) sc[n]).setRepeatType(sel);
               ((SchedTimeEvery) sc[n]).setRepeatInterval(j);
               break;
            
            case 4 :  //LastOfType
               System.out.println("The mode is LAST_OF_TYPE \n");
               p = getArray("PERIOD");
               
               System.out.println("Currently the  type is set for [PERIOD] for LastOfType mode");
               sel = getOfType();
               // break only skips this entry. A -1 from getTypeOfDay below instead returns from the
               // whole method and leaves every later entry unchanged as well.
               if (sel == 0) break;
               
               // Kept in its own local because sel is reused immediately for the day choice.
               int type = sel;
               sel = getTypeOfDay();
               if (sel < 0) return ;
               
               int day = sel;
               j = m_io.getInt("\nEnter the Offset (number of before/after the first occurence of the schedule");
               
               ((SchedTimeLastOfType) sc[n]).setPeriods(p);
               ((SchedTimeLastOfType) sc[n]).setType(type);
               ((SchedTimeLastOfType) sc[n]).setDay(day);
               ((SchedTimeLastOfType) sc[n]).setOffset(j);
               
               break;
            
               case 5 : //FirstOfType
               System.out.println("The mode is FIRST_OF_TYPE \n");
               p = getArray("PERIOD");
               
               System.out.println("Currently the  type is set for [PERIOD] for FirstOfType mode");
               sel = getOfType();
               if (sel == 0) break;
               
               // type and day were declared in the mode 4 case. Java puts all switch cases in one
               // scope, so this case can use them, but it must assign them before reading them, as
               // it does here.
               type = sel;
               sel = getTypeOfDay();
               if (sel < 0) return ;
               
               day = sel;
               j = m_io.getInt("\nEnter the Offset (number of before/after the first occurence of the schedule");
               
               ((SchedTimeFirstOfType) sc[n]).setPeriods(p);
               ((SchedTimeFirstOfType) sc[n]).setType(type);
               ((SchedTimeFirstOfType) sc[n]).setDay(day);
               ((SchedTimeFirstOfType) sc[n]).setOffset(j);
               
               break;
            
            // Unlike modes 4 and 5, there is no "of type" step. The period list, the day kind and
            // the day-of-period number are set directly.
            case 6 : //Periodly
               System.out.println("The mode is PERIODLY \n");
               p = getArray("PERIOD");
               sel = getTypeOfDay();
               if (sel < 0) return ;
               
               day = sel;
               j = m_io.getInt("\nEnter the Day of Period for the schedule");
                  
               ((SchedTimePeriodly) sc[n]).setPeriods(p);
               ((SchedTimePeriodly) sc[n]).setDay(day);
               ((SchedTimePeriodly) sc[n]).setDayOfPeriod(j);
            
               break;
            
            // Quarterly needs only a day kind and a day-of-quarter number, with no period array.
            case 7 : //Quarterly
               System.out.println("The mode is QUARTERLY \n");
               sel = getTypeOfDay();
               if (sel < 0) return ;
               
               day = sel;
               j = m_io.getInt("\nEnter the Day of Quarter for the schedule");
                  
               ((SchedTimeQuarterly) sc[n]).setDay(day);
               ((SchedTimeQuarterly) sc[n]).setDayOfQuarter(j);
            
               break;
            
            // Sets both the day kind from getTypeOfDay and a raw day-of-week number that the user
            // types.
            case 8 : //Weekly
               System.out.println("The mode is WEEKLY \n");
               sel = getTypeOfDay();
               if (sel < 0) return ;
               day = sel;
               
               j = m_io.getInt("\nEnter the Day of Week for the schedule");
                  
               ((SchedTimeWeekly) sc[n]).setDay(day);
               ((SchedTimeWeekly) sc[n]).setDayOfWeek(j);
               
               break;
            
            // Mode numbers outside 1 to 8 leave the entry exactly as the scheduler created it.
            default :
               break;
         }
      }
   }
   /**
    * Collects the event fields in order: name, description, hold, start, end, view type, owner and
    * group. It then builds and adjusts the base schedule, optionally creates an ETE, and finally
    * creates the recurring event. The schedule step runs before the optional ETE prompts, so
    * declining the schedule ends the method before any ETE is made.
    */
   private void doCreateRecurringTimeEvent() throws ReportMartException {

      String desc, ownerName = null, groupName = null, input;
      String name = null;
      boolean hold = false;
      int viewType= -1;
      Date start = null, end = null;
      SchedTime[] sc = null;
      RecurringTimeEvent rEvent = null;
      ExternallyTriggeredEvent ete = null;
      
      // 2 is the default offered at the view-type prompt, which labels it PERSONAL.
      viewType = 2;
      name = m_io.getString("Enter a name of this RecurringTimeEvent: ");
      desc = m_io.getString("Enter a description for this RecurringTimeEvent: ");

      hold = m_io.getBoolean("Enter value for the hold attribute: ",false);

      // The start defaults to the current moment. It is kept when the input is blank or cannot be
      // parsed.
      start = new Date();
      input = m_io.getString("Enter START date for this Event to occur (MM-DD-YYYY 24HH:MI): ");
      if (input != null)
         try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            df.setTimeZone(TimeZone.getDefault());
            start = df.parse(input);
         } catch (java.text.ParseException ex) {
            ex.printStackTrace();
         } 

      // The end stays null when nothing parseable is entered.
      end = null;
      input = m_io.getString("Enter END date for this Event to occur (MM-DD-YYYY 24HH:MI): ");
      if (input != null)
         try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            df.setTimeZone(TimeZone.getDefault());
            end = df.parse(input);
         } catch (java.text.ParseException ex) {
            ex.printStackTrace();
         } 

      viewType = m_io.getInt("Enter 1 for PUBLIC, 2 for PERSONAL and 3 for UNNAMED RTE",viewType);

      ownerName = m_io.getString("Enter user name to be assigned owner of this RecurringTimeEvent: ");
      if (ownerName != null)
         getUser(ownerName);

      groupName = m_io.getString("Enter Group name if known: ");
      if (groupName != null)
         getAuthentication().getGroup(groupName);

      // An empty array comes back both for "None" and for rejected choices inside
      // createBaseSchedule. Checking the length covers both cases, and null is checked as well.
      sc = createBaseSchedule();
      if (sc == null || sc.length == 0) {
         System.out.println("No Base Schedule created ");
         return;
      }
      // Runs the per-mode prompts on the same array objects, so their changes are what
      // createRecurringEvent receives.
      changeScheduleParameters(sc);
       
      boolean wantETE = m_io.getBoolean("Would you like to add an ETE with this RTE",false);
      // The ETE is created silently (display false) and attached to the new recurring event. When
      // declined, ete stays null.
      if (wantETE)
         ete = doCreateETE(false);
      
      rEvent = (RecurringTimeEvent)getScheduler().createRecurringEvent(name,desc,sc,hold,start,end,viewType,ete);
        
      if (rEvent != null) {
        ((RecurringTimeEventImpl)rEvent).print();
        System.out.println("ReccuringTimeEvent has been created Successfully !");
      }
   }

   /**
    * Answer 1 looks the event up by name, with owner and group optional. Otherwise it lists an
    * owner's events and picks one by number.
    */
   private void doGetRecTimeEvent() throws ReportMartException {

      RecurringTimeEvent rtEvent = null;
      
      if (m_io.getInt("Enter 0 to see ALL Recurring Time Events, or 1 for a specific RTE by Name, and optionally Owner and group: default is ALL", 0) == 1) {
         String rteName = null, ownerName = null, groupName = null;
         rteName = m_io.getString("Enter Name for the RecurrentTimeEvent you would like to retreive : ");
         ownerName =  m_io.getString("Enter Owner's name for the RecurrentTimeEvent you would like to retreive : ");
         groupName =  m_io.getString("Enter Group name : ");
         
         if (rteName == null) 
            throw new ReportMartException("Must Enter the name of the Recurring Event");
         
         // Picks one of four getRecurringEvent overloads, depending on which of the owner and
         // group names were entered. For example, a group only gives getRecurringEvent(name,
         // group).
         if (ownerName == null && groupName == null)
            rtEvent = (RecurringTimeEvent)getScheduler().getRecurringEvent(rteName);
            else if (ownerName == null && groupName != null)
               rtEvent = (RecurringTimeEvent)getScheduler().getRecurringEvent(rteName,getAuthentication().getGroup(groupName));
            else if (ownerName != null && groupName == null)
               rtEvent = (RecurringTimeEvent)getScheduler().getRecurringEvent(rteName,getUser(ownerName));
            else if (ownerName != null && groupName != null) 
                  rtEvent = (RecurringTimeEvent)getScheduler().getRecurringEvent(rteName,getUser(ownerName),getAuthentication().getGroup(groupName));
      
      } else {
         String ownerName = null;
         ownerName = m_io.getString("Enter Owner Name for You want to list the RecurrentTimeEvents  (Default is CURRENT User) : ");
      
         // A blank owner lists the current user's recurring events.
         qVec = listEvents(RECURRING_EVENT,ownerName);
         show(qVec, true);

         int choice = m_io.getInt("Enter Your Choice");
         rtEvent = (RecurringTimeEvent) qVec.elementAt(choice - 1);
      }
       ((RecurringTimeEventImpl)rtEvent).print();
   }
   
   private void doListRecTimeEvents() throws ReportMartException {
      
      String ownerName = null;
      
      ownerName = m_io.getString("Enter Owner Name for You want to list the RecurringTimeEvents  (Default is CURRENT User) : ");
      
      qVec = listEvents(RECURRING_EVENT,ownerName);
      show(qVec, true);
   }
   
   /**
    * Lists an owner's recurring events and opens RecurringEventPropertiesMenu on the one picked by
    * number.
    */
   private void doChangeRecTimeEvent() throws ReportMartException {
      
      String ownerName = null;

      ownerName = m_io.getString("Enter Owner Name for You want to list the RecurringTimeEvents  (Default is CURRENT User) : ");
      
      qVec = listEvents(RECURRING_EVENT,ownerName);
      show(qVec, true);

      int choice = m_io.getInt("\nEnter Your Choice for the RecurringTimeEvent you Like to modify ");
      RecurringTimeEvent evt = (RecurringTimeEvent) qVec.elementAt(choice - 1);
      
      new RecurringEventPropertiesMenu(m_io, evt).control();
   }
   
   /**
    * Deletes a recurring event, either by name (owner and group optional) or by picking from a
    * listing. Both paths print the deleted name at the end.
    */
   private void doDeleteRecTimeEvent() throws ReportMartException {
      
      String ownerName = null, choiceS = null;
      int choiceI = -1;
      String rteName = null, groupName = null;
      
      if (m_io.getInt("Enter 0 to select from ALL Recurring Time Events, or \n1 to DELETE a specific RTE by Name, and optionally Owner and group: default is ALL", 0) == 1) {
         rteName = m_io.getString("Enter Name for the RecurrentTimeEvent you would like to DELETE : ");
         ownerName =  m_io.getString("Enter Owner's name for the RecurrentTimeEvent you would like to DELETE : ");
         groupName =  m_io.getString("Enter Group name : ");
         
         if (rteName == null) 
            throw new ReportMartException("Must Enter the name of the Recurring Event");
         
         // Same four-way overload choice as doGetRecTimeEvent, but calling deleteRecurringEvent.
         if (ownerName == null && groupName == null)
            getScheduler().deleteRecurringEvent(rteName);
            else if (ownerName == null && groupName != null)
               getScheduler().deleteRecurringEvent(rteName,getAuthentication().getGroup(groupName));
            else if (ownerName != null && groupName == null)
               getScheduler().deleteRecurringEvent(rteName,getUser(ownerName));
            else if (ownerName != null && groupName != null) 
                  getScheduler().deleteRecurringEvent(rteName,getUser(ownerName),getAuthentication().getGroup(groupName));
      
      } else {

         ownerName = m_io.getString("Enter Owner Name for You want to list the RecurrentTimeEvents  (Default is CURRENT User) : ");
      
         qVec = listEvents(RECURRING_EVENT,ownerName);
         show(qVec, true);
      
         choiceI = m_io.getInt("Enter the choice you would like to DELETE; (Default is 0)", 0);
      
         // Only 1 through the list size goes on to delete. 0 or a larger number returns quietly.
         if ((choiceI == 0) || (choiceI > qVec.size()))
            return;
      
         // The list branch deletes by name and, when one was entered, by the owner whose listing
         // was shown.
         rteName =  ((RecurringTimeEvent)qVec.elementAt(choiceI - 1)).getName();
      
         if (ownerName != null)
            getScheduler().deleteRecurringEvent(rteName,getUser(ownerName));
         else
            getScheduler().deleteRecurringEvent(rteName);
      }
      // Reached by both branches. In the listing branch rteName holds the name read from the
      // chosen element.
      System.out.println("Recurrent Time Event Deleted...   " + rteName);
   }
   
   /**
    * Creates a ParameterList (task) in one of three ways. Choice 1 wraps a BQYJob with its actions
    * and cycles. Choice 3 wraps a Link with input parameters. Any other non-zero choice asks for a
    * job through getJob and reads input and ask parameters. 0 returns without creating anything.
    */
   private void doCreateTask() throws ReportMartException {

      String desc, input = null;
      int viewType= -1;
      ParameterList newList = null;
      Job job = null;
      Parameter[] runPrams = null;
      Vector params = null, askParams = null;
      int j = 0;
      boolean hold = false;

      String name = m_io.getString("Enter a name of this Task: ");
      desc = m_io.getString("Enter a description for this Task: ");
      
      hold = m_io.getBoolean("Enter value for the hold attribute: ",false);
 
      System.out.println(" 0)  None");
      System.out.println(" 1)  BQYJob");
      System.out.println(" 2)  SQRJob");
      System.out.println(" 3)  Link to a Job");

      // Only 0, 1 and 3 have their own branches. A value such as 2 or 7 falls through to the
      // getJob path further down.
      j = m_io.getInt("\nEnter your Choice: ",0);
      if (j == 0)
         return;
      
      if (j == 1) {
         BQYJob bsrcjob = getBQYJob();
         
         // Lists the job's runtime parameters, numbered from 1, for each of the three BQY
         // parameter kinds checked below. Parameters of other kinds are counted but not printed.
         runPrams =  bsrcjob.getRuntimeParameters();
         if (runPrams!=null) {
            System.out.println("# of Run parameters : " + runPrams.length);
         
           for (int m=0; m<runPrams.length; m++) {
              Parameter p = runPrams[m];
                 if (p instanceof BQYParameter) {
                    System.out.println("BQYParameter Name:\t" + (m+1) + ") " + p.getName());
                 
                    // Multi-valued parameters print every entry of getValues(). Single-valued ones
                    // print getValue().
                    if (((BQYParameter)p).getAllowMultipleValues()) {
                       String[] vals = ((BQYParameter)p).getValues();
                       if (vals != null)
                          for (int i=0; i<vals.length; i++)
                             System.out.println("\tValue = " +vals[i]);
                    } else 
                       System.out.println("\tValue = " +((BQYParameter)p).getValue());
                 } else if (p instanceof BQYOLAPParameter) {
                    System.out.println("BQYOLAPParameter Name:\t" + (m+1) + ") " + p.getName());
                    System.out.println("Dimension Name  " + ((BQYOLAPParameter)p).getDimensionName());
                    System.out.println("Hierarchy Name  " + ((BQYOLAPParameter)p).getHierarchyName());
                 } else if (p instanceof BQYOLAPSlicerParameter) {
                    System.out.println("BQYOLAPSlicerParameter Name:\t" + (m+1) + ") " + p.getName());
                    System.out.println("Dimension Name  " + ((BQYOLAPSlicerParameter)p).getDimensionName());
                    System.out.println("Level Name  " + ((BQYOLAPSlicerParameter)p).getLevelName());
                 }
           }
         } else {
            System.out.println("Run parameters  == null ");
         }
         
         viewType = m_io.getInt("Enter the ViewType for the Task:: 1 for PUBLIC, 2 for PERSONAL",2);
         BQYJobActionList acts = bsrcjob.getActions();
         BQYJobCycleList cycs = bsrcjob.getCycles();
         // params is still null on this path, because only the generic job path fills it. acts and
         // cycs are kept so that the optional email action can be added to acts afterwards.
         ParameterList p = getScheduler().createParameterList(name,desc,hold,bsrcjob,bsrcjob.getActions(),bsrcjob.getCycles(),params,viewType);
         if (p != null) {
            System.out.println("ParameterList / Task created in the Portal");
            boolean addEmail = m_io.getBoolean("Would you like to add an EMAIL_DOCUMENT Job Action to the Task ",false);
            // When accepted, an action with fixed email options is built. It is bound to a cycle
            // number looked up by name, added to acts, and saved with p.update().
            if (addEmail) {
               BQYJobAction bjact = null;
               bjact = new BQYJobAction();        
               bjact.setAction(6);
               bjact.setSaveResultsWithDocument(true);
               bjact.setSaveCompressed(true);
               bjact.setSaveComputedValuesWithDocument(true);
               StringBuffer b = new StringBuffer("Test Subject:");
               EmailOptions ems = new EmailOptions();
               ems.setTo("user1@mail.example");
               ems.setSubject(b.toString());
               ems.setCc("user2@mail.example");
               ems.setBcc("user3@mail.example");
               ems.setAdditionalMessage("No Additional Messages");
               ems.setSendFile(true);
               ems.setSendCompressed(true);
               ems.setSendComputedValues(false);
               ems.setSendResults(true);
               bjact.setEmailOptions(ems);
               // The cycle name defaults to "Cycle#1". Its number comes from the job's own cycle
               // list.
               int cyc = cycs.cycleNumberFromName(m_io.getString("Enter Cycle Name","Cycle#1"));
               bjact.setCycleNumber(cyc);
               acts.addElement(bjact);
               ((JobDef)p.getJobDefinitions().elementAt(0)).setJobActions(acts);
               p.update();
            }
            ((ParameterListImpl)p).print(0);
         }
         return;
      }
      
      // A Link task takes its input parameters from getInputParams, which always returns a Vector,
      // possibly empty. getLink returns null when the user picks 0, and that null is passed to
      // createParameterList as it is.
      if (j ==  3) {
         
         Link link = getLink();
         
         viewType = m_io.getInt("Enter 1 for PUBLIC, 2 for PERSONAL and 3 for UNNAMED ParameterList",2);
         
         params = getInputParams();
         
         ParameterList p = getScheduler().createParameterList(name, desc, hold, link, params, viewType);
         if (p != null) {
            System.out.println("ParameterList / Task created in the Portal");
            ((ParameterListImpl)p).print(0);
         }
         return;
      } else
         job = getJob();
      
      // If 0 is entered, params stays null rather than becoming an empty Vector.
      j = m_io.getInt("Enter number of INPUT Parameters for this Task: (Defaul 0)",0);
      if (j > 0) {
         params = new Vector();
         System.out.println("Separate name-default value (if any) pair by a colon (:) AS - paramName:defaultValue");
         for (int n=0; n<j; n++) {
            input = m_io.getString("Enter parameter name:value pair required by the program in the Task: ");
            // Blank entries are skipped, so the Vector can hold fewer parameters than the count
            // entered.
            if (input == null)
               continue;
            // The text is split at the first colon only. "region:WEST" gives name "region" and
            // default "WEST", and "a:b:c" gives name "a" and default "b:c".
            int z = input.indexOf(":");
            params.addElement((z == -1)?new JobParameter(m_session,input):new JobParameter(m_session,input.substring(0,z),input.substring(z+1)));
         }
      }
      
	  j = m_io.getInt("Enter number of ASK Parameters (SQRJob) for this Task: (Defaul 0)",0);
      if (j > 0) {
         askParams = new Vector();
         System.out.println("Separate name-default value (if any) pair by a colon (:) AS - paramName:defaultValue");
         for (int n=0; n<j; n++) {
            input = m_io.getString("Enter parameter name:value pair required by the (SQR)program in the Task: ");
            if (input == null)
               continue;
            int z = input.indexOf(":");
            // Same name:default parsing as the input parameters, but producing AskParameter
            // objects. Only the SQRJob overload receives them.
            askParams.addElement((z == -1)?new AskParameter(m_session,input):new AskParameter(m_session,input.substring(0,z),input.substring(z+1)));
         }
      }
	  
      viewType = m_io.getInt("Enter 1 for PUBLIC, 2 for PERSONAL and 3 for UNNAMED ParameterList",2);
      
      // SQRJob is tested first, so only SQR jobs get the ask parameters. Any other non-null job
      // uses the plain Job overload, and newList stays null if job is null.
      if (job instanceof SQRJob)
         newList = getScheduler().createParameterList(name, desc, hold, (SQRJob)job, params, askParams, viewType);
      else if (job instanceof Job)   
         newList = getScheduler().createParameterList(name, desc, hold, (Job)job, params, viewType);
      
      if (newList != null) {
         System.out.println("ParameterList / Task created in the Portal");
         ((ParameterListImpl)newList).print(0);
      }
   }   

   /**
    * Offers three ways to list tasks: for the current user, for a named user, or for a job. A
    * choice outside 0 to 2 returns null.
    */
   protected QueryVector listTasks() throws ReportMartException {

      QueryVector qVec = null;
      String ownerName=null;
      
      System.out.println("\n\n0) Retrieve ALL ParameterLists/Tasks associated with Current User");
      System.out.println("1) Retrieve ALL ParameterLists/Tasks associated with a Specified User");
      System.out.println("2) Retrieve ALL ParameterLists/Tasks associated with a Job\n");      

      int j = m_io.getInt("Enter Your choice default is Current User",0);
      
      switch(j) {
         case 0:
            qVec = getScheduler().listParameterLists();
            break;
         case 1:
            ownerName = m_io.getString("Enter Owner Name for You want to list the ParameterLists/Tasks : ");
            // A blank owner name falls back to the current user's tasks.
            if (ownerName != null) 
               qVec = getScheduler().listParameterLists(getUser(ownerName));
            else
               qVec = getScheduler().listParameterLists();
            break;
         case 2:
            qVec = getScheduler().listParameterLists(getJob());
            break;
           
      }
      return qVec;
   }

   /**
    * Fetches one ParameterList by object ID and prints it, or prints a message when the scheduler
    * returns null.
    */
   private void doGetTaskByObjectID() throws ReportMartException {

      String oid = null;

      oid = m_io.getString("Enter the ObjectID for the ParameterList/Task you would like to retreive : ");
      
      ParameterList pl = getScheduler().getParameterListByID(oid);
      if (pl!= null)
         ((ParameterListImpl)pl).print(0);
      else
         System.out.println("ParameterList is NULL");
   }
   
   /**
    * Answer 1 looks a task up by name, with owner and group optional. Otherwise it lists tasks
    * through listTasks and picks one by number.
    */
   private void doGetTask() throws ReportMartException {

      ParameterList pl = null;
      
      if (m_io.getInt("Enter 0 to see ALL ParameterLists/Tasks, or \n 1 for a specific Task by Name, and optionally Owner and group: default is ALL", 0) == 1) {
         String plName = null, ownerName = null, groupName = null;
         plName = m_io.getString("Enter Name for the ParameterList/Task you would like to retreive : ");
         ownerName =  m_io.getString("Enter Owner's name for the ParameterList/Task you would like to retreive : ");
         groupName =  m_io.getString("Enter Group name : ");
         
         if (plName == null) 
            throw new ReportMartException("Must Enter the name of the ParameterList/Task");
         
         // Four-way choice of the getParameterList overload, depending on which of the owner and
         // group names were supplied.
         if (ownerName == null && groupName == null) 
            pl = getScheduler().getParameterList(plName);
            else if (ownerName == null && groupName != null)
               pl = getScheduler().getParameterList(plName, getAuthentication().getGroup(groupName));
            else if (ownerName != null && groupName == null)
               pl = getScheduler().getParameterList(plName,getUser(ownerName));
            else if (ownerName != null && groupName != null) 
                  pl = getScheduler().getParameterList(plName, getUser(ownerName), getAuthentication().getGroup(groupName));
      
      } else { 
      
         qVec = listTasks();
         show(qVec, true);

         int choice = m_io.getInt("Enter Your Choice");
         pl = (ParameterList) qVec.elementAt(choice - 1);
      }
       ((ParameterListImpl)pl).print(0);
   }

   private void doListTasks() throws ReportMartException {

      qVec = listTasks();
      show(qVec, true);
   }
   
   /**
    * Lists tasks and deletes the chosen one. There is no 0 check here, so any number is used
    * directly as an index after subtracting 1.
    */
   private void doDeleteTask() throws ReportMartException {

      qVec = listTasks();
      show(qVec, true);

      int choice = m_io.getInt("\nEnter Your Choice for the ParameterList/Task you Like to DELETE");
      ParameterList pl = (ParameterList) qVec.elementAt(choice - 1);
      pl.delete();
   }
   
   /**
    * Lists tasks and opens ParameterListPropertiesMenu on the chosen one.
    */
   private void doChangeTaskProperties() throws ReportMartException {

      qVec = listTasks();
      show(qVec, true);

      int choice = m_io.getInt("\nEnter Your Choice for the ParameterList/Task you Like to modify ");
      ParameterList pl = (ParameterList) qVec.elementAt(choice - 1);
      new ParameterListPropertiesMenu(m_io,pl).control();
   }
   
   /**
    * Builds a scheduled task from prompts in a fixed order. It asks for name, description, hold,
    * output time-to-live and start-now, then optional distribution info, an event chosen from one
    * of three event lists, a task chosen from listTasks, and finally whether to pass database
    * credentials and a current category.
    */
   private void doCreateScheduledTask() throws ReportMartException {

      ParameterList task = null;
      Event evn = null;
      ScheduledTask scTask = null;
      String name, desc, category = "";
      String dbUser = "",dbPassword="" ;
      int timeToLive;
      int eType,choiceI,j;
      boolean hold = false,startNow;
      Category cat = null;
      DistributionInfo di = null;

      name = m_io.getString("Enter a name of this ScheduledTask: ");
      desc = m_io.getString("Enter a description for this ScheduledTask: ");
      
      hold = m_io.getBoolean("Enter value for the hold attribute (default false): ",false);
      
      // 1800 is the default offered at the prompt. It is passed to scheduleTask as timeToLive.
      timeToLive = m_io.getInt("Enter an output time-to-live for this ScheduledTask: ",1800);
 
      startNow = m_io.getBoolean("Whether to start running immediately (default true) :",true);
      
      boolean distInfo = m_io.getBoolean("Would you like to associate Distribution information ? ",false);
   
      if (distInfo) {
         try {
            // On an IOException the trace is printed and di stays null, so the task is scheduled
            // without distribution info.
            di = getEmailDistributionInfo();
         } catch (java.io.IOException e) {
            e.printStackTrace();
         }
      }
   
      eType = m_io.getInt("Enter 0 for listing ATEs, 1 for RTEs and 2 for ETEs : ",0);
      // Converts the 0-based answer to a listEvents type code. For example, 1 becomes
      // RECURRING_EVENT (2). Answers above 2 match no case in listEvents.
      QueryVector events = listEvents(eType + 1,null);
      show(events, true);

      choiceI = m_io.getInt("Enter your Choice: ",0);
      // An event must be picked. 0 or a number beyond the list throws, and control() prints the
      // exception.
      if ((choiceI == 0) || (choiceI > events.size()))
         throw new ReportMartException("You must select an event.");
      evn = (Event)events.elementAt(choiceI - 1) ;
      
      QueryVector taskList = listTasks();
      show(taskList, true);

      choiceI = m_io.getInt("Enter your Choice: ",0);
      if ((choiceI == 0) || (choiceI > taskList.size()))
         throw new ReportMartException("You must select an event.");
      task = (ParameterList)taskList.elementAt(choiceI - 1) ;
      
      // Any answer other than 0, including the default 1, takes the credentials branch.
      j = m_io.getInt("Would you like the user to login the database for EXECUTION ?  (0 for no), (1 for yes), default is 'yes' ",1);
                     
      // Answer 0 uses the overload without category or database credentials.
      if (j == 0)
         scTask = getScheduler().scheduleTask(name,desc,task,di,evn,timeToLive,hold,startNow);
      else {
         dbUser = m_io.getString("Enter database User Name : ");
         dbPassword = m_io.getString("Enter database Password : ");
         category = m_io.getString("Enter complete path for the Category that would be made CURRENT when Executing the Scheduledtask: ");
         // A blank category path leaves cat null, and the null is passed to scheduleTask.
         if (category != null)
            cat = getRepository().getCategory(category);
         
         scTask = getScheduler().scheduleTask(name,desc,cat,task,di,evn,timeToLive,hold,startNow,dbUser,dbPassword);
      }
     
      ((ScheduledTaskImpl)scTask).print(0);
   }
   
   /**
    * Lists scheduled tasks by current user, named user, job, chosen task, or a set of users.
    * Choices outside 0 to 4 return null.
    */
   private QueryVector listSchedTasks() throws ReportMartException {

      QueryVector qVec = null;
      String ownerName=null;
      
      System.out.println("\n\n0) Retrieve ALL ScheduledTasks associated with Current User");
      System.out.println("1) Retrieve ALL ScheduledTasks associated with a Specified User");
      System.out.println("2) Retrieve ALL ScheduledTasks associated with a Job");      
      System.out.println("3) Retrieve ALL ScheduledTasks associated with a ParameterList/Task");      
      System.out.println("4) Retrieve ALL ScheduledTasks associated with a SET of Users");
      
      int j = m_io.getInt("Enter Your choice default is Current User",0);
      
      switch(j) {
         case 0:
            qVec = getScheduler().listScheduledTasks();
            break;
         case 1:
            ownerName = m_io.getString("Enter Owner Name for You want to list the ScheduledTasks : ");
            if (ownerName != null) {
               qVec = getScheduler().listScheduledTasks(getUser(ownerName));
            }
            else
               qVec = getScheduler().listScheduledTasks();
            break;
         case 2:
            qVec = getScheduler().listScheduledTasks(getJob());
            break;
         case 3:
            // Shows tasks and takes a second numbered choice. The tasks of that ParameterList are
            // what gets returned.
            QueryVector v = listTasks();
            show(v, true);
            j = m_io.getInt("Enter your choice");
            qVec = getScheduler().listScheduledTasks((ParameterList)v.elementAt(j - 1));
            break;
         case 4:
            j = m_io.getInt("\n\nEnter the number of users: ",0);
            if (j > 0) {
               // One prompt per user. Each name is resolved with getUser before the whole array
               // goes to listScheduledTasks.
               User u[] = new User[j];
               for (int z=0; z<j; z++) {
                  ownerName = m_io.getString("Enter Name of a user: ");
                  u[z] = (User)getUser(ownerName);
               }
               qVec = getScheduler().listScheduledTasks(u);
            }   
            break;
      }
      return qVec;
   }
      
   /**
    * Answer 1 fetches by name, with the owner optional. Otherwise it lists through listSchedTasks
    * and picks one by number.
    */
   private void doGetScheduledTask() throws ReportMartException {

      ScheduledTask sTask = null;
      
      if (m_io.getInt("Enter 0 to see ALL ScheduledTasks, or \n 1 for a specific Task by Name, and optionally Owner: default is ALL\n", 0) == 1) {
         String plName = null, ownerName = null;
         plName = m_io.getString("Enter Name for the ScheduledTask you would like to retreive : ");
         ownerName =  m_io.getString("Enter Owner's name for the ParameterList/Task you would like to retreive : ");
         
         if (plName == null) 
            throw new ReportMartException("Must Enter the name of the ParameterList/Task");
         
         // With no owner the name-only overload is used. Otherwise the owner is resolved and
         // passed along.
         if (ownerName == null) 
            sTask = getScheduler().getScheduledTask(plName);
            else if (ownerName != null)
               sTask = getScheduler().getScheduledTask(plName,getUser(ownerName));
      
      } else { 
      
         qVec = listSchedTasks();
         show(qVec, true);

         int choice = m_io.getInt("Enter Your Choice");
         sTask = (ScheduledTaskImpl) qVec.elementAt(choice - 1);
      }
      ((ScheduledTaskImpl)sTask).print(0);
   }
   
   private void doListScheduledTasks() throws ReportMartException {

      qVec = listSchedTasks();
      show(qVec, true);
   }
   
   /**
    * Lists scheduled tasks and opens ScheduledTaskPropertiesMenu on the chosen one, cast to the
    * Impl class that the menu takes.
    */
   private void doChangeScheduledTaskProperties() throws ReportMartException {

      qVec = listSchedTasks();
      show(qVec, true);

      int choice = m_io.getInt("\nEnter Your Choice for the ScheduledTask you Like to modify ");
      ScheduledTaskImpl scTask = (ScheduledTaskImpl) qVec.elementAt(choice - 1);
   
      new ScheduledTaskPropertiesMenu(m_io,scTask).control();
   }
   
   /**
    * Deletes the chosen scheduled task through its own delete() method. There is no 0 check before
    * indexing.
    */
   private void doDeleteScheduledTask() throws ReportMartException {

      qVec = listSchedTasks();
      show(qVec, true);
      
      int choice = m_io.getInt("\nEnter Your Choice for the ScheduledTask you Like to DELETE ");
      ((ScheduledTaskImpl) qVec.elementAt(choice - 1)).delete();
   }
   
   /**
    * Variant of listSchedTasks that calls listAllScheduledTasks, filtered by user, job, task, ETE
    * or RTE. The local qVec hides the field, so this listing is not kept for later selections.
    */
   private void doSuperListScheduledTasks() throws ReportMartException {

      QueryVector qVec = null;
      String ownerName=null;
   
      System.out.println("\n\n 0) Return");
      System.out.println("1) Retrieve ALL ScheduledTasks associated with a Specified User");
      System.out.println("2) Retrieve ALL ScheduledTasks associated with a Job");      
      System.out.println("3) Retrieve ALL ScheduledTasks associated with a ParameterList/Task");      
      System.out.println("4) Retrieve ALL ScheduledTasks associated with a Specified ETE");      
      System.out.println("5) Retrieve ALL ScheduledTasks associated with a Specified RTE");      
   
      int j = m_io.getInt("Enter Your choice default is Current User",0);
   
      switch(j) {
         case 0:
            return;
         case 1:
            ownerName = m_io.getString("Enter User Name You want to list the ScheduledTasks for : ");
            // A blank user name leaves qVec null, so nothing is shown.
            if (ownerName != null)
               qVec = getScheduler().listAllScheduledTasks(getUser(ownerName));
            break;
         case 2:
            qVec = getScheduler().listAllScheduledTasks(getJob());
            break;
         case 3:
            QueryVector v = listTasks();
            show(v, true);
            j = m_io.getInt("Enter your choice");
            qVec = getScheduler().listAllScheduledTasks((ParameterList)v.elementAt(j - 1));
            break;
         case 4:
            // ETEs and RTEs here are listed for the current user only, because the owner argument
            // is null.
            QueryVector w = listEvents(EXT_EVENT,null);
            show(w, true);
            j = m_io.getInt("Enter your choice for ETE");
            qVec = getScheduler().listAllScheduledTasks((ExternallyTriggeredEvent)w.elementAt(j - 1));
            break;
         case 5:
            QueryVector y = listEvents(RECURRING_EVENT,null);
            show(y, true);
            j = m_io.getInt("Enter your choice for RTE");
            qVec = getScheduler().listAllScheduledTasks((RecurringTimeEvent)y.elementAt(j - 1));
            break;
      }
      // qVec is null for choices with no case and for a blank user name in case 1. The null test
      // skips printing for those.
      if (qVec != null)
         show(qVec, true);
   }

   
   /**
    * Builds the SchedTime array for a recurring event. Choice 1 makes one schedule with one mode.
    * Choice 2 makes one schedule per mode entered, tied to a named calendar. Every other outcome
    * returns the empty array from the start of the method.
    */
   private SchedTime[] createBaseSchedule() throws ReportMartException {
 
      // dayInt starts at 1000, which becomes the default shown at the daily-interval prompt.
      int sel = -1, dayInt = 1000,mode = -1, j;
      // Both daily times default to the current moment when input is blank or cannot be parsed.
      Date dayST = new Date(), dayEN = new Date();
      String calendarName = null,input;
      SchedTime schTime[] = new SchedTime[0];
   
      System.out.println("\n\n0) None");
      System.out.println("1) createSchedule(int dailyInterval, Date dailyStart, Date dailyEnd, int mode) ");
      System.out.println("2) createSchedule(String calendarName, int dailyInterval, Date dailyStart, Date dailyEnd, int[] modes) ");
   
      sel = m_io.getInt("\n\nEnter Your Choice:  ");
      
      // The test lets 3 and 4 through, but they fall into the empty default case below, so they
      // also return the empty array.
      if ((sel <= 0) || (sel > 4))
         return schTime;
   
      input = m_io.getString("Enter DAILY START Time for this Schedule to occur (MM-DD-YYYY 24HH:MI): ");
      if (input != null)
         try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            df.setTimeZone(TimeZone.getDefault());
            dayST = df.parse(input);
         } catch (java.text.ParseException ex) {
            ex.printStackTrace();
      } 
   
      input = m_io.getString("Enter DAILY END Time for this Schedule to occur (MM-DD-YYYY 24HH:MI): ");
      if (input != null)
         try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            df.setTimeZone(TimeZone.getDefault());
            dayEN = df.parse(input);
         } catch (java.text.ParseException ex) {
            ex.printStackTrace();
      } 
      dayInt = m_io.getInt("Enter Daily Interval (between EACH RUN in a day) in MINUTES",dayInt);
            
      switch (sel) {
         case 1 :
            showModes();
            // The default mode 1 is DOP in the showModes list.
            mode = m_io.getInt("\nEnter the MODE of Schedule [default is DOP] (SEE Documentation for more info): ",1);
            schTime = new SchedTime[1];
            schTime[0] = getScheduler().createSchedule(dayInt, dayST, dayEN, mode);
            break;
         
         case 2 :
            j = m_io.getInt("\nEnter the NUMBER of MODEs of Schedule [default is 1] (SEE Documentation for Valid MODES): ",1);
            
            // The number of modes must be 1 to 8. Otherwise the switch is left and the empty array
            // is returned.
            if ((j <= 0) || (j > 8))
               break;
               
            int modes[] = new int[j];
            for (int x=0; x<j; x++) {
               showModes();
               // The mode list is shown again before each entry. Pressing Enter stores 0, which is
               // not one of the numbers showModes lists.
               modes[x] = m_io.getInt("\nEnter the MODE of Schedule [one at a time] (SEE Documentation for more info): ", 0);
            }
            
            // "DefaultCalendar" is used when no calendar name is typed. The same literal appears
            // in test().
            calendarName = m_io.getString("\nEnter the Name of the Calendar [default is Gregorian Calender] (SEE Documentation for Various Custom Calenders): ","DefaultCalendar");
            schTime = getScheduler().createSchedule(calendarName, dayInt, dayST, dayEN, modes);
            break;
         
         default:
         
            break;
         
      }
      
      return schTime; 
   }

   /**
    * The printed numbers are the mode values that createBaseSchedule sends and that
    * changeScheduleParameters switches on.
    */
   private void showModes() {

      System.out.println("\n 1.  DOP ");
      System.out.println(" 2.  DOW_WOP ");
      System.out.println(" 3.  Every ");
      System.out.println(" 4.  Last Of Type ");
      System.out.println(" 5.  First Of type ");
      System.out.println(" 6.  Periodly ");
      System.out.println(" 7.  Quarterly ");
      System.out.println(" 8.  Weekly ");
   }

   /**
    * Builds a ScheduleAAImpl with 60, takes its SchedTime array, and prints the fields of the DOP
    * entry found in it. control() does not use the returned array.
    */
   private SchedTime[] createTestSchedule() throws ReportMartException {
 
      SchedTime schTime[] = null;
      SchedTimeDOP schEvery = null;
      ScheduleAAImpl aa = new ScheduleAAImpl(60);
      schTime = aa.getSchedules();
      
      if (schTime == null)
         throw new ReportMartException("Test Drive: No ScheduleTime has been created");
         
      // When several DOP entries exist, the loop keeps the last one.
      for (int i=0; i<schTime.length; i++) {
         if (schTime[i] instanceof SchedTimeDOP) {
            schEvery = ((SchedTimeDOP)schTime[i]);
         }
      }
      
      System.out.println("getCalendarName():  " + schEvery.getCalendarName() );
      System.out.println("getScheduleMode():  " + schEvery.getScheduleMode() );
      System.out.println("getInterval():  " + schEvery.getInterval());
      System.out.println("getDailyStartTime():  " + schEvery.getDailyStartTime() );
      System.out.println("getDayType():  " + schEvery.getDayType());
      
      return schTime;
   }

   /**
    * Creates a Schedule by interval alone, by start time and interval, or by start time, interval
    * and day, week and month lists. A choice of 4 passes the range check but matches no case, so
    * null is returned.
    */
   private Schedule createSchedule() throws ReportMartException {
   
      int sel = -1, d = -1, j;
      Schedule sc = null;
   
      System.out.println("\n\n0) None");
      System.out.println("1) createSchedule(int interval) ");
      System.out.println("2) createSchedule(Date start, int interval) ");
      System.out.println("3) createSchedule(Date start, int interval, int[] dow, int[] wom, int[] dom, int[] mon, int[] year) ");
      
      sel = m_io.getInt("\n\nEnter Your Choice:  ");
      
      if ((sel <= 0) || (sel > 4))
            return sc;
      
      d = m_io.getInt("Enter repeat  interval in whole minutes for Schedule Object ");
   
      // The calendar starts at the current instant. Setting month, day and year to the values just
      // read leaves the date as today.
      Calendar cal = Calendar.getInstance();
      int m = cal.get(Calendar.MONTH);
      int dom = cal.get(Calendar.DAY_OF_MONTH);
      int y = cal.get(Calendar.YEAR);
      
      cal.set(Calendar.MONTH,m);
      cal.set(Calendar.DAY_OF_MONTH,dom);
      cal.set(Calendar.YEAR,y);
      
      int hour = -1, minutes = -1;
      Date start = null;
      int year[] = null, month[] = null, dayOfWeek[] = null, weekOfMonth[] = null, dayOfMonth[] = null;
   
      switch (sel) {
         case 1 :
            sc = getScheduler().createSchedule(d);
            break;
         
         case 2 :
            hour = m_io.getInt("Enter hour of day to start (values 0-23)  ");
            minutes = m_io.getInt("Enter minutes of hour to start (values 0-59)  ");
            // Only the hour and minute are replaced, so seconds and milliseconds keep the values
            // they had when the calendar was created.
            cal.set(Calendar.HOUR_OF_DAY,hour);
            cal.set(Calendar.MINUTE,minutes);
            start = cal.getTime();
            sc = getScheduler().createSchedule(start, d);
            break;
         
         case 3 :
            hour = m_io.getInt("Enter hour of day to start (values 0-23)  ");
            minutes = m_io.getInt("Enter minutes of hour to start (values 0-59)  ");
            cal.set(Calendar.HOUR_OF_DAY,hour);
            cal.set(Calendar.MINUTE,minutes);
            start = cal.getTime();
            // With a count of 0, each day and week list falls back to {-1}, months fall back to an
            // empty array, and year stays null.
            dayOfMonth = new int[] {-1};
            dayOfWeek = new int[] {-1};
            weekOfMonth = new int[] {-1};
            month = new int[0];
         
            j = m_io.getInt("Enter # of DaysOfMonth for ScheduleTime object");
         
            if (j > 0) {
               dayOfMonth = new int[j];
               for (int n=0; n<j; n++) {
                  dayOfMonth[n] =  m_io.getInt("Enter day value (1-31) for ScheduleTime object, -2 = all");
            
               }
            }
            j = m_io.getInt("Enter # of DaysOfWeek for ScheduleTime object");
         
            if (j > 0) {
               dayOfWeek = new int[j];
               for (int n=0; n<j; n++) {
                  dayOfWeek[n] =  m_io.getInt("Enter day value (l-7) for ScheduleTime object, -2 = all");
            
               }
            }
         
            j = m_io.getInt("Enter # of WeeksOfMonth for ScheduleTime object");
         
            if (j > 0) {
               weekOfMonth = new int[j];
               for (int n=0; n<j; n++) {
                  weekOfMonth[n] =  m_io.getInt("Enter Week value (0-4) for ScheduleTime object, -2 = all");
            
               }
            }
         
            j = m_io.getInt("Enter # of months for ScheduleTime object");
         
            if (j > 0) {
               month = new int[j];
               for (int n=0; n<j; n++) {
                  month[n] =  m_io.getInt("Enter month value (0-11) for ScheduleTime object, -2 = all");
               }
            }
            sc = getScheduler().createSchedule(start, d, dayOfWeek, weekOfMonth, dayOfMonth, month, year);
            break;

      }
      return sc;
   }
   
   /**
    * Reads a year number and then either a single start date or explicit arrays of quarter and
    * period start and end dates. Each array prompt suggests a date computed from the loop index.
    * Week arrays are always passed as null.
    */
   private CalendarYear createCalendarYear() throws ReportMartException {
   
      String input = null;
      int sel = -1, i, j;
      
      int year = 0;
      Date[] qStarts = null, qEnds = null ;
      Date[] pStarts = null, pEnds = null;
      Date[] wStarts = null, wEnds = null;
   
      year = m_io.getInt("Enter the year (default 2002) :",2002);
   
      sel = m_io.getMenuChoice("Select the method for Creating CalendarYear", m_year_menu);
      
      if (sel == 0) {
          // Menu index 0 takes the single start date form. The default text is offered when Enter
          // is pressed.
          Date start = inputDate("START date (Press Enter for default) ","01-01-2002 12:00");
          return getScheduler().createCalendarYear(year,start);
      }   
      
      j = m_io.getInt("Enter the number of Quarter START dates (default 4) :", 4);
      
      qStarts = new Date[j];
      for (i=0; i<j; i++) {
         // Quarter starts use odd month numbers. i = 0 to 3 gives 1, 3, 5, 7, each followed by day
         // 15 in the default text.
         sel = 1 + (2 * i);
         // Pads to two digits, because the pattern expects MM. 7 becomes "07" and 11 stays "11".
         input = (sel < 10)?"0"+sel: ""+sel;
         qStarts[i] = inputDate("quarter #" + i + "  START date (Press Enter for default) ",input+"-15-2002 20:00");
         System.out.println(input+"-15-2002 20:00");
      }
      
      j = m_io.getInt("Enter the number of Quarter END dates (default 4) :", 4);
      
      qEnds = new Date[j];
      for (i=0; i<j; i++) {
         // Quarter ends start two months later. i = 0 to 3 gives 3, 5, 7, 9, each followed by day
         // 14.
         sel = 1 + 2 * (1 + i);
         input = (sel < 10)?"0"+sel: ""+sel;
         qEnds[i] = inputDate("quarter #" + i + "  END date (Press Enter for default) ",input+"-14-2002 20:00");
         System.out.println(input+"-14-2002 20:00");
      }
      
      j = m_io.getInt("Enter the number of Period START dates (default 8) :", 8);
      
      pStarts = new Date[j];
      for (i=0; i<j; i++) {
         // Period starts use consecutive months. i = 0 to 7 gives months 1 to 8, on day 15.
         sel = 1 + i;
         input = (sel < 10)?"0"+sel: ""+sel;
         pStarts[i] = inputDate("period #" + i + "  START date (Press Enter for default) ",input+"-15-2002 20:00");
         System.out.println(input+"-15-2002 20:00");
      }
      
      j = m_io.getInt("Enter the number of period END dates (default 8) :", 8);
      
      pEnds = new Date[j];
      for (i=0; i<j; i++) {
         // Period ends are one month after each start. i = 0 to 7 gives months 2 to 9, on day 14.
         sel = (i + 2) % 12;
         input = (sel < 10)?"0"+sel: ""+sel;
         pEnds[i] = inputDate("period #" + i + "  END date (Press Enter for default) ",input+"-14-2002 20:00");
         System.out.println(input+"-14-2002 20:00");
      }
      
      return getScheduler().createCalendarYear(year, qStarts, qEnds, pStarts, pEnds, wStarts, wEnds);
   }
   
   /**
    * Creates a custom calendar. It uses the typed name and description, type 0, a fixed
    * one-element days-of-week array {5}, optional non-working dates, and a calendar year built
    * interactively by createCalendarYear.
    */
   private void doCreateCustomCalendar() throws ReportMartException {

      CustomCalendar calendar = null;
      int x = 0;
      String name = null, desc = null;
   
      name = m_io.getString("Enter the Name of the Calenndar");
      desc = m_io.getString("Enter a description for the Calenndar");
     
      // A blank description becomes the empty string before it is sent.
      if (desc == null)
          desc = "";
          
      int type = 0;
      int[] daysOfWeek = new int[1];
      daysOfWeek[0] = 5;
      Date[] nonWorkingDates = null;
   
      x = m_io.getInt("Enter the number of NonWorking Dates :",0);
      
      // With a count of 0, nonWorkingDates stays null and no date prompts appear.
      if (x > 0) {
         nonWorkingDates = new Date[x];
         for (int n=0; n<x; n++) 
            nonWorkingDates[n] = inputDate("Non-Working Date # " + n,"01-01-2002 00:00");
       }
   
       // createCalendarYear() is called as an argument, so its year and date prompts come after
       // the non-working date prompts.
       calendar = getScheduler().createCustomCalendar(name, desc, type, daysOfWeek, nonWorkingDates, null, 0, createCalendarYear());
     
       if (calendar != null)
          ((CustomCalendarImpl)calendar).print();
      
   }
   /**
    * Looks a custom calendar up by name, printing it or a not-found message.
    */
   private void doGetCustomCalendar() throws ReportMartException {

      String calName = null;

      calName = m_io.getString("Enter the Name of the Custom Calenndar");
      
      CustomCalendar cal = getScheduler().getCustomCalendar(calName);
      if (cal != null)
         ((CustomCalendarImpl)cal).print();
      else
         System.out.println("Calendar " + calName+ "  NOT found !");
   }
   
   private void doListCustomCalendars() throws ReportMartException {
      
      qVec = getScheduler().listCustomCalendars();
      show(qVec, true);
   }
    
   /**
    * Lists calendars, which refreshes qVec, and picks one. It prints the first and last year, then
    * adds a new year built from a single start date. Only menu index 0 adds a year; other choices
    * call update() with no change.
    */
   private void doChangeCustomCalendarProperties() throws ReportMartException {

      doListCustomCalendars();
      
      int i = m_io.getInt("Select the CustomCalendar you would like to modify");
      
      // Choosing 0 returns before any index is used.
      if (i == 0)
         return ;
      
      CustomCalendar c = (CustomCalendar)qVec.elementAt(i - 1);
      
      System.out.println("Year :  " + c.getFirstYear().getYear());
      System.out.println("Year :  " + c.getLastYear().getYear());
      
      // The year number is read before the method menu, and it is used only on the index 0 branch.
      i =  m_io.getInt("Enter the year (default 2003) :",2003);
      
      int sel = m_io.getMenuChoice("Select the method for Creating CalendarYear", m_year_menu);
      
      if (sel == 0) {
          Date start = inputDate("START date (Press Enter for default) ","01-01-2003 12:00");
          CalendarYear cY = getScheduler().createCalendarYear(i,start);
          c.addYear(cY);
      }   
      
      c.update();
   }
    
   /**
    * Deletes a custom calendar by the name typed. The confirmation line is printed whenever
    * deleteCustomCalendar returns without throwing.
    */
   private void doDeleteCustomCalendar() throws ReportMartException {
      
      String calName = null;
      calName = m_io.getString("Enter the Name of the Custom Calenndar");
       getScheduler().deleteCustomCalendar(calName);
       System.out.println("Custom Calendar Deleted");
   }
   
   /**
    * Prints a QueryVector either as a numbered list of identifiers (UUID for absolute events, name
    * otherwise) or as full print() output. Numbering is i + 1, so callers subtract 1 from the
    * user's choice.
    */
   protected void show(QueryVector qvec, boolean doNumbers) throws ReportMartException { 

      // The "0) None" line is only printed in numbered mode. Callers treat 0 as "no choice" in
      // some places but not in all.
      if (doNumbers) System.out.println("0) None");
      for (int i = 0; i < qvec.size(); i++) {
         Object obj = qvec.elementAt(i);
         // Each else binds to the inner doNumbers test. A non-matching type therefore prints
         // nothing from that block, and the type tests are independent ifs.
         if (obj instanceof AbsoluteTimeEvent) 
            if (doNumbers) 
                System.out.println(i + 1 + ") " + ((AbsoluteTimeEvent)obj).getUUID());
            else
                ((AbsoluteTimeEventImpl)obj).print();
         
         if (obj instanceof RecurringTimeEvent) 
            if (doNumbers) 
                System.out.println(i + 1 + ") " + ((RecurringTimeEvent)obj).getName());
            else
                ((RecurringTimeEventImpl)obj).print();
         
         if (obj instanceof ExternallyTriggeredEvent) 
            if (doNumbers) 
                System.out.println(i + 1 + ") " + ((ExternallyTriggeredEvent)obj).getName());
            else
                ((ExternallyTriggeredEventImpl)obj).print();
         
         if (obj instanceof ParameterList) 
            if (doNumbers) 
                System.out.println(i + 1 + ") " + ((ParameterList)obj).getName());
            else
                ((ParameterListImpl)obj).print(0);
         
         if (obj instanceof ScheduledTask) 
            if (doNumbers) 
                System.out.println(i + 1 + ") " + ((ScheduledTask)obj).getName());
            else
                ((ScheduledTaskImpl)obj).print(0);
                
         if (obj instanceof CustomCalendar) 
             if (doNumbers) 
                 System.out.println(i + 1 + ") " + ((CustomCalendar)obj).getName());
             else
                  ((CustomCalendarImpl)obj).print();
         
      }
      // The blank line after the list separates it from the next prompt.
      System.out.println("\n");
   }
   
   /**
    * Chooses the list call from the type code, filtered by owner when a name is given. Any type
    * other than 1, 2 or 3 returns null.
    */
   protected QueryVector listEvents(int type, String ownerName) throws ReportMartException { 

      QueryVector qvec = null;

      switch(type) {
         case ABSOLUTE_EVENT :
            if (ownerName != null)
               qvec = getScheduler().listAbsoluteEvents(getUser(ownerName));
            else
               qvec = getScheduler().listAbsoluteEvents();
            break;
         case RECURRING_EVENT :
            if (ownerName != null) 
                qvec = getScheduler().listRecurringEvents(getUser(ownerName));
            else
                qvec = getScheduler().listRecurringEvents();
            break;

         case EXT_EVENT :
            if (ownerName != null)
               qvec = getScheduler().listExternallyTriggeredEvents(getUser(ownerName));
            else 
               qvec = getScheduler().listExternallyTriggeredEvents();
            break;
         }
      return qvec;
   }

  /**
   * Creates an externally triggered event from name, description and hold. The display flag
   * controls printing, and the result is returned so that doCreateRecurringTimeEvent can attach
   * it.
   */
  ExternallyTriggeredEvent doCreateETE(boolean display) throws ReportMartException {
      
      boolean hold = false;
      Event ev = null;
      
      String etName = m_io.getString("Enter a name of this Externally Triggered Event: ");
      String etDesc = m_io.getString("Enter a description for this Externally Triggered Event: ");

      hold = m_io.getBoolean("Whether hold or not: ",false);

      ev = getScheduler().createExternallyTriggeredEvent(etName, etDesc, hold);
      if ((ev != null) && (display))
         ((ExternallyTriggeredEventImpl)ev).print();
      
      return (ExternallyTriggeredEvent)ev;
   }
   
   /**
    * By default it picks an ETE from the full list, where 0 returns. Otherwise it fetches one by
    * the name typed.
    */
   void doGetETE() throws ReportMartException {

      String input = null;
      ExternallyTriggeredEvent ete = null;
      
      if (m_io.getBoolean("Get From the List (true/false), default true",true)) {
         QueryVector qv =  getScheduler().listExternallyTriggeredEvents();
         show(qv,true);
         int sel = m_io.getInt("\n Enter your choice\n",0);
         if (sel == 0)
            return;
         ete = (ExternallyTriggeredEvent)qv.elementAt(sel - 1);
      } else {
         input = m_io.getString("Enter the ExternallyTriggeredEvent's Name:  ");
         ete = (ExternallyTriggeredEvent)getScheduler().getExternallyTriggeredEvent(input);
      }
   
      // A name that matches nothing leaves ete null, and the message is printed instead.
      if (ete != null)
         ((ExternallyTriggeredEventImpl)ete).print();
      else
         System.out.println("Event Not found");
  }
   
  void doListETEs() throws ReportMartException {
     
      show(getScheduler().listExternallyTriggeredEvents(),true);
  }
      
  /**
   * Lets the user pick an ETE and optionally replace its end date, triggered date and last run
   * time, in that order. getDate supplies each new date.
   */
  void doChangeETE() throws ReportMartException {
         
      int sel = -1;
      QueryVector qv = getScheduler().listExternallyTriggeredEvents();
      show(qv,true);
      sel = m_io.getInt("\n Enter your choice for Changing Property\n",0);
      if (sel == 0)
         return;
      ExternallyTriggeredEvent ete = (ExternallyTriggeredEvent)qv.elementAt(sel - 1);

      System.out.println("End Date:  " + ete.getEndDate());
      boolean chng = m_io.getBoolean("\n\nWould you like to Change End Date ?",false);
      if (chng)
         ete.setEndDate(getDate());

      System.out.println("Triggered Date:  " + ete.getTriggeredDate());
      chng = m_io.getBoolean("\n\nWould you like to Change Triggered Date ?",false);
      if (chng)
         ete.setTriggeredDate(getDate());

      System.out.println("LastRunTime :  " + ete.getLastRunTime());
      chng = m_io.getBoolean("\n\nWould you like to Change Last Run Time ?",false);
      if (chng)
         ete.setLastRunTime(getDate());
   
      // All chosen changes are saved with a single update() at the end, even if no field was
      // changed.
      ete.update();
   }
     
   /**
    * Picks an ETE by number, where 0 returns, and deletes it through its Impl class.
    */
   void doDeleteETE() throws ReportMartException {
      
      int sel = -1;
      QueryVector qv = getScheduler().listExternallyTriggeredEvents();
      show(qv,true);
      sel = m_io.getInt("\n Enter your choice\n",0);
      if (sel == 0)
         return;
      ((ExternallyTriggeredEventImpl)qv.elementAt(sel - 1)).delete();
   }
      
   /**
    * Picks an ETE by number, where 0 returns, and calls triggerETE on it.
    */
   void doTriggerETE() throws ReportMartException {
      
      int sel = -1;
      QueryVector qv = getScheduler().listExternallyTriggeredEvents();
      show(qv,true);
      sel = m_io.getInt("\n Choose the ETE you like to Trigger\n",0);
      if (sel == 0)
         return;
      ((ExternallyTriggeredEvent)qv.elementAt(sel - 1)).triggerETE();
   }
   
   /**
    * Shows the current owner of an event, task or scheduled task and, if the user agrees, sets a
    * new owner, either picked from the repository's user list or looked up by name, then saves it
    * with update(). Other RMBase types print a null owner and are not changed.
    */
   void changeOwner(RMBase base) throws ReportMartException { 
      
      int sel = -1;
      String ownerName = null;
      
      if (base instanceof Event) 
         ownerName = ((Event)base).getOwner().getName();
      else if (base instanceof ParameterList) 
         ownerName = ((ParameterList)base).getOwner().getName();
      else if (base instanceof ScheduledTask) 
         ownerName = ((ScheduledTask)base).getOwner().getName();
      
      // Concatenating with "" turns a null ownerName into the text "null" instead of failing.
      printLine(0,"Current Owner ", ""+ownerName);
      
      boolean chng = m_io.getBoolean("\n\nWould you like to Change the OWNER ?",false);
      if (!chng)
         return;
      
      chng = m_io.getBoolean("\n\nWould you like to List Users ?",false);
      User newOwner = null;
      if (chng) {
         QueryVector qv = getRepository().getQuery().getUsers();
         showObjects(qv);
         sel = m_io.getInt("Select the New Owner");
         // Choosing 0 from the user list leaves the owner unchanged.
         if (sel == 0) return;
         
         newOwner = (User)qv.elementAt(sel - 1);
      } else 
        newOwner = (User)getAuthentication().getUser(m_io.getString("Enter the Name of the new Owner"));
      
      // ParameterList is tested before Event here, the reverse of the read order above. An object
      // matching both would be read as an Event but saved as a ParameterList.
      if (base instanceof ParameterList) {
         ((ParameterList)base).setOwner(newOwner);
         ((ParameterList)base).update();
      } else if (base instanceof Event) {
         ((Event)base).setOwner(newOwner);
         ((Event)base).update();
      } else if (base instanceof ScheduledTask) {
         ((ScheduledTask)base).setOwner(newOwner);
         ((ScheduledTask)base).update();
      }
   }
   
   /**
    * Lists scheduler objects of a type the user picks, then runs changeOwner on the chosen one. A
    * null list or choice 0 returns.
    */
   void doChangeOwner() throws ReportMartException {

      QueryVector qv = null;
      int sel = -1;

      qv = listSchedulerObjectsFromType();
      if (qv == null)
         return;

      show(qv,true);
      sel = m_io.getInt("\n Enter your choice for Owner Change\n",0);
      if (sel == 0)
         return;
      changeOwner((RMBase)qv.elementAt(sel - 1));
   }
   
   /**
    * Lists scheduler objects, picks one and opens InstancePermissionMenu on it. A null permission
    * is only reported; the menu still opens.
    */
   void doAccessControl() throws ReportMartException { 

      QueryVector qv = null;
      int sel = -1;

      qv = listSchedulerObjectsFromType();
      if (qv == null)
         return;

      show(qv,true);
      sel = m_io.getInt("\n Enter your choice for Access Control\n",0);
      if (sel == 0)
         return;
      RMBase base = (RMBase)qv.elementAt(sel - 1);
      
      if (base.getInstancePermission() == null)
         System.out.println("Instnace Permission is null");
      
      new InstancePermissionMenu(m_io,base).control();
   }
   
   /**
    * Reads a time range, a job type code and a user count, then lists execution statuses. A count
    * of 0 lists the current user's statuses. A negative count leaves status null, so the method
    * returns without printing.
    */
   void doListExecutionStatus() throws ReportMartException { 
   
      Date frmDate, toDate;
      String[] users;
      
      frmDate = inputDate("From Time: ","11-20-2003 12:00");
      toDate = inputDate("To Time: ","11-20-2004 12:00");

      int type = m_io.getInt("Enter job TYPE, 1 for Async, 4 for Scheduled task, 7 for ALL");
      int x = m_io.getInt("Enter the number of users, default is the CURRENT user",0);
      
      ExecutionStatus[] status = null;
      
      if (x == 0) {
         // Uses the m_scheduler field set in the constructor rather than getScheduler().
         status = m_scheduler.listJobStatus(frmDate,toDate,type);
      } else if (x > 0) {
         users = new String[x];
         for (int i=0; i<x; i++)
            users[i] = m_io.getString("Enter the name of the user");
         status = m_scheduler.listAllJobStatus(frmDate,toDate,type,users);
      }      
   
      // Nothing is printed when the scheduler returns null.
      if (status == null)
         return;
      
      System.out.println("Number of Execution Status: " + status.length);
   
      for (int i=0; i<status.length; i++) {
         System.out.println("Job/Scheduledtask name:  " + status[i].getJobName());
      }
   }
   
   /**
    * Prints name, schedule, working folder and start time for each asynchronous job the scheduler
    * reports as running. A null result prints nothing.
    */
   void doCurrentlyRunningJobs() throws ReportMartException { 
   
      AsynchronousJobHandle[] status = null;
      
      status = m_scheduler.listAsyncRunningJobs();
   
      if (status == null)
         return;
      
      System.out.println("Number of currently running Jobs: " + status.length);
   
      for (int i=0; i<status.length; i++) {
         System.out.println("\nJob #: " + i);
         System.out.println("  Job name:  " + status[i].getJobName());
         System.out.println("  Schedule name:  " + status[i].getScheduleName());
         System.out.println("  Working folder:  " + status[i].getCategoryPath());
         System.out.println("  Start Time:  " + status[i].getStartTime());
      }
   }
   
   /**
    * Finds a job by category path and name. A "no" to the SQR question switches to getBQYJob.
    */
   protected Job getJob() throws ReportMartException {
      
      Job j = null;
      String path = null, name = null;
      
      path = m_io.getString("Enter the Path (Category) where the Program (or SQRProgram) is loaded/published in the Portal: ");

      boolean isSQR = m_io.getBoolean("Is it a SQRJob (default) ?",true);
      
      // A false answer returns the BQYJob lookup instead, and the path entered above is not used
      // on that branch.
      if (!isSQR)
         return getBQYJob();
      
      name = m_io.getString("Enter the name of the Job  in the Portal: ");

     // A name is required. A blank name throws before any repository lookup.
     if (name == null)
        throw new ReportMartException("Must specify the Job name");
     
     // A blank path uses the name-only lookup. Otherwise both path and name are passed.
     if (path == null)
        j = getRepository().getJob(name);
     else
        j = getRepository().getJob(path,name);
     
     // A lookup that finds nothing becomes an exception, so callers never receive null from this
     // branch.
     if (j == null)
        throw new ReportMartException("Could not locate the Job in the Portal");
        
     return j;
      
   }
   
   /**
    * Fetches a BQYJob by name and prints its cycle list, cycle count, the number for the cycle
    * named "Cycle#1", and the action count before returning it.
    */
   private BQYJob getBQYJob() throws ReportMartException {
      
      BQYJob bjb = null;
      String name = m_io.getString("Enter the name of the BQYJob");
   
      bjb  = getRepository().getBQYJob(name);
     
      BQYJobCycleList cyc = bjb.getCycles();
      cyc.print();
      System.out.println("size of cycleList : " + cyc.size());
      System.out.println("Cycle # : " + cyc.cycleNumberFromName("Cycle#1"));
     BQYJobActionList action = bjb.getActions();
      System.out.println("size of actionList : " + action.size());
     
      return bjb;
   }

   /**
    * Prompts with a default text and parses it as MM-dd-yyyy HH:mm in the default zone. If the
    * input is blank or fails to parse, the current moment is returned.
    */
   private Date inputDate(String text, String defValue) {

      String input;
      Date newDate = new Date();
      input = m_io.getString("Enter  " + text + " (MM-DD-YYYY 24HH:MI): ",defValue);
      if (input != null)
         try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            df.setTimeZone(TimeZone.getDefault());
            newDate = df.parse(input);
         } catch (java.text.ParseException ex) {
            ex.printStackTrace();
         } 
      return newDate;
   } 

   /**
    * Offers the current time's toString() as the default, then parses the answer with the
    * MM-dd-yyyy HH:mm pattern. On a ParseException it returns the current moment.
    */
   private Date inDate(String text) {

      String input;
      Date newDate = new Date();
      input = m_io.getString("Enter  " + text + " (MM-DD-YYYY 24HH:MI): ",newDate.toString());
      try {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            newDate = df.parse(input);
      } catch (java.text.ParseException ex) {
            ex.printStackTrace();
      } 
      return newDate;
   } 

   /**
    * Sends createScheduleEvery a fixed set of arguments: "DefaultCalendar", mode 0, both daily
    * times set to now, a null frequency, 11 and an interval of 60.
    */
   private void test() throws ReportMartException {
   
      
      int repeatInterval = 60;
      String calendarName = "DefaultCalendar";
      int mode = 0;
      Date dailyFromTime = new Date();
      Date dailyToTime = new Date();
      int[] frequency = null;
   
      getScheduler().createScheduleEvery(calendarName, mode, dailyFromTime, dailyToTime, frequency, 11, repeatInterval);
      System.out.println("Schedule created");
   
   }

   /**
    * Chains the four date helpers from one typed start date. Each helper prints its dates, and the
    * returned arrays are not used further.
    */
   private void testDate() { 
   
      Date start = inDate("Start Date for Quarter 1");
   
      Date[] dates = computeQtrStartDates(start);
      dates = computeQtrEndDates(dates);
      dates = computePeriodStartDates(start);
      dates = computePeriodEndDates(dates);
   }

   /**
    * Returns four quarter start dates three months apart, beginning with the given date, and
    * prints each one. The calendar is lenient by default, so a month past the end of the year
    * rolls into the next year. For example, month index 10 plus 3 gives month index 1 of the
    * following year.
    */
   public Date[] computeQtrStartDates(Date StartDate1) {

      Date[] StartDates = new Date[4];

      StartDates[0] = StartDate1;
   
      DateFormat df = DateFormat.getDateInstance();
      Calendar c = df.getCalendar();
   
      c.setTime(StartDates[0]);
   
      System.out.println("\nQuarter Start Dates\n\n" + df.format(StartDates[0]));
   
      for (int i = 1; i < 4; i++) {
         // c keeps its value from the previous pass, so each step adds 3 months to the last
         // computed start, not to the first one.
         c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 3);
         StartDates[i] = c.getTime();
         System.out.println(df.format(StartDates[i]));
      }
   
      return StartDates;
   }
   
   /**
    * Each quarter end is its start plus three months minus one day. Leniency turns day 0 into the
    * last day of the previous month. A start on day 1 of month index 0 gives month index 3, day 0,
    * which resolves to the last day of month index 2.
    */
   public Date[] computeQtrEndDates(Date[] StartDates) {
   
      Date[] EndDates = new Date[4];
   
      DateFormat df = DateFormat.getDateInstance();
      Calendar c = df.getCalendar();
   
      System.out.println("\nQuarter End Dates\n");
   
      for (int i = 0; i < 4; i++) {
         c.setTime(StartDates[i]);
         c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 3);
         // The day is subtracted after the month is added, so the end falls on the day before the
         // next quarter starts.
         c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
         EndDates[i] = c.getTime();
         System.out.println(df.format(EndDates[i]));
      }
   
      return EndDates;
   }
   
   /**
    * Same scheme as computeQtrStartDates, but producing twelve period starts one month apart.
    */
   public Date[] computePeriodStartDates(Date StartDate1) {
   
      Date[] StartDates = new Date[12];
   
      StartDates[0] = StartDate1;
   
      DateFormat df = DateFormat.getDateInstance();
      Calendar c = df.getCalendar();
   
      c.setTime(StartDates[0]);
   
      System.out.println("\nPeriod Start Dates\n\n" + df.format(StartDates[0]));
   
      for (int i = 1; i < 12; i++) {
         c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
         StartDates[i] = c.getTime();
         System.out.println(df.format(StartDates[i]));
      }
   
      return StartDates;
   }
   
   /**
    * Same scheme as computeQtrEndDates: each period end is its start plus one month minus one day,
    * for all twelve periods.
    */
   public Date[] computePeriodEndDates(Date[] StartDates) {
   
      Date[] EndDates = new Date[12];
   
      DateFormat df = DateFormat.getDateInstance();
      Calendar c = df.getCalendar();
   
      System.out.println("\nPeriod End Dates\n");
   
      for (int i = 0; i < 12; i++) {
         c.setTime(StartDates[i]);
         c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
         c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
         EndDates[i] = c.getTime();
         System.out.println(df.format(EndDates[i]));
      }
   
      return EndDates;
   }
   
   /**
    * Shows every repository object returned by listAll, storing the list in qVec, and returns the
    * chosen one cast to Link. Choosing 0 returns null.
    */
   private Link getLink() throws ReportMartException {

      int sel = -1;

      qVec = listAll();

      showObjects(qVec);
   
      sel = m_io.getInt("\n\nSelect the Link to job you like to use ",0);
      if (sel == 0) return null;
      
      return (Link)qVec.elementAt(sel - 1);
   }
   
   /**
    * Reads name:default pairs the same way as doCreateTask's job path. Unlike that path, it always
    * returns a Vector, which is empty when the count is 0 or every entry is blank.
    */
   private Vector getInputParams() {
   
      int j = m_io.getInt("Enter number of INPUT Parameters for this Task: (Defaul 0)",0);
      String temp=null;   
      Vector params = new Vector();
      
      if (j > 0) {
         System.out.println("Separate name-default value (if any) pair by a colon (:) AS - paramName:defaultValue");
         for (int n=0; n<j; n++) {
            temp = m_io.getString("Enter parameter name:value pair required by the program in the Task: ");
            if (temp == null)
               continue;
            int z = temp.indexOf(":");
            params.addElement((z == -1)?new JobParameter(m_session,temp):new JobParameter(m_session,temp.substring(0,z),temp.substring(z+1)));
         }
      }
      return params;
   }
}
