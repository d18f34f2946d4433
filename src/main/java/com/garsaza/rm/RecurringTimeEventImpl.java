/*
 * Wraps a scheduler-side recurring time event: the constructors either adopt an existing internal
 * event or build one by turning the arguments into a CreateRecurringTimeEventCommand and
 * submitting it through createEvent. Each constructor calls its static helper inside the
 * super(...) argument, so validation and defaults are applied before the superclass stores the
 * event. The accessors cast the stored internal event back to the scheduling RecurringTimeEvent
 * and refuse to run once flag 4 of m_flags is set, or, for the hold attribute, once
 * isEventDeleted() reports true. Setters change the internal object in memory and then call
 * setPropsChanged(), so the change is recorded as pending.
 */
package com.garsaza.rm;

import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.CreateRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.ScheduleTime;
import com.garsaza.transformer.scheduling.TimeEvent;

import java.util.Date;

public class RecurringTimeEventImpl extends EventImpl implements RecurringTimeEvent {
    /**
     * Adopts an event that already exists on the scheduler side; nothing is submitted.
     */
    RecurringTimeEventImpl(SessionImpl session,com.garsaza.transformer.scheduling.RecurringTimeEvent event) {
        super(session,event);
    }

    /**
     * Builds a new event from a Schedule. The event is created by the helper call before the
     * superclass constructor runs, so a failed submit means no wrapper is constructed.
     */
    RecurringTimeEventImpl(SessionImpl session,String sName,String sDescription,Schedule schedule, boolean bHold,Date dWhen,int viewType) throws ReportMartException {
        super(session,createRecurringTimeEvent(session,sName,sDescription,schedule,bHold,dWhen,viewType));       
    }

    /**
     * Builds a new event from a SchedTime array. It also takes an off date and an optional
     * externally triggered event.
     */
    RecurringTimeEventImpl(SessionImpl session, String sName,String sDescription,SchedTime[] schedule, boolean bHold,Date dWhen,Date dWhenOff,int viewType,ExternallyTriggeredEvent ett ) throws ReportMartException {
        super(session,createRecurringTimeEvent(session,sName,sDescription,schedule,bHold,dWhen,dWhenOff,viewType,ett));
    }

    /**
     * Validates the arguments, fills in defaults and submits the create command. A null name
     * throws. A null schedule is replaced by session.getScheduler().createSchedule(60), and a null
     * start date becomes the current time. The schedule is cast to ScheduleImpl, so a Schedule of
     * any other class fails with ClassCastException. No off date is passed.
     */
    private static com.garsaza.transformer.Event createRecurringTimeEvent(SessionImpl session, String sName,String sDescription,Schedule schedule,boolean bHold,Date dWhen,int viewType) throws ReportMartException {
        if( sName == null )
            throw new ReportMartException("Recurring event name cannot be null");

        if( schedule == null )
            schedule = session.getScheduler().createSchedule(60);

        if( dWhen == null )     
            dWhen = new Date();
        
        CreateRecurringTimeEventCommand cmd = new CreateRecurringTimeEventCommand(sName,sDescription,((ScheduleImpl)schedule).getInternalSchedules(),bHold,dWhen,null);
        // view types outside 1..3 keep the server default
        try {
            // For example, a viewType of 2 is set on the command, while 0 or 4 leaves the
            // command's own view type unchanged.
            if((viewType >= 1) && (viewType <= 3))
                cmd.setViewType(viewType);
        } catch (TransformerException te) {
            throw new ReportMartException(te);
        }
        return createEvent(session,cmd);
    }

    /**
     * SchedTime-array counterpart of the helper above. The difference is in how view types are
     * handled: a value outside 1..3 is replaced by 2 here, while the other helper leaves it unset.
     * For example, viewType 0 produces a command with view type 2.
     */
    private static com.garsaza.transformer.Event createRecurringTimeEvent(SessionImpl session, String sName,String sDescription,SchedTime[] schedules,boolean bHold,Date dWhen,Date dWhenOff,int viewType,ExternallyTriggeredEvent ett) throws ReportMartException {
        if( sName == null )
            throw new ReportMartException("Recurring event name cannot be null");

        // A null array becomes a one-element array holding a default SchedTime, built from the
        // scheduler with the current time as start.
        if( schedules == null ) {
            schedules = new SchedTime[1];
            schedules[0] = session.getScheduler().createSchedule(60, new Date(), null, 1);
        }
        
        if( dWhen == null )     
            dWhen = new Date();
        
        CreateRecurringTimeEventCommand cmd = null;
        // The constructor taking the trigger's internal event is used only when an externally
        // triggered event is supplied.
        if (ett == null) {
        
            cmd = new CreateRecurringTimeEventCommand(sName,sDescription,ScheduleAAImpl.getInternalSchedules(schedules),bHold,dWhen,dWhenOff);
        }
        else {
            
            cmd = new CreateRecurringTimeEventCommand(sName,sDescription,ScheduleAAImpl.getInternalSchedules(schedules),bHold,dWhen,dWhenOff,ett.getInternalEvent());
        }
        try {
                    // view types outside 1..3 fall back to 2
                    if((viewType >= 1) && (viewType <= 3))
                        cmd.setViewType(viewType);
                    else
                        cmd.setViewType(2);
        } catch (TransformerException te) {
            throw new ReportMartException(te);
        }
      return createEvent(session,cmd);
    }
       
    /**
     * returns a string containing the name of this event
     */
    public String getName() throws ReportMartException {
        // Reads the name from the internal event, not from the container that
        // ReportMartEntityImpl.getName() uses.
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");    
        return ((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).getName();
    }

    /**
     * Sets the name of this event
     */
    public void setName(String sName) throws ReportMartException {
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");    
        
        ((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).setName(sName);
        setPropsChanged();
    }

    /**
     * returns the hold attribute of this event
     */    
    public boolean getHold() throws ReportMartException {
        if (isEventDeleted())
            throw new ReportMartException("event is deleted");
        // Hold is read through getPersistent(), cast via Object to TimeEvent, rather than through
        // __getInternalEvent().
        return ( (TimeEvent)(Object)(getPersistent()) ).getHold();
    }

    /**
     * sets the hold attribute for an event
     */
    public void setHold(boolean hold) throws ReportMartException {
        if (isEventDeleted())
            throw new ReportMartException("event is deleted");
        ( (TimeEvent)(Object)(getPersistent()) ).setHold(hold);         
        setPropsChanged();
    }    
    
            
    /**
     * Asks the internal event for the next run time after toWhen and returns it. This method does
     * not store that date on the event, but it still marks properties as changed. Any exception
     * from the calculation is wrapped in a ReportMartException.
     */
    public Date setRunAfter(Date toWhen) throws ReportMartException {
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");    
        
        com.garsaza.transformer.scheduling.RecurringTimeEvent realEvent = (com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent();
        try {
            Date retVal = realEvent.CalculateNextRunAfter(toWhen);

            setPropsChanged();
            return retVal;
        }
        catch(Exception ex) {
            throw new ReportMartException(ex);
        }
    }
    
    public Schedule getSchedule() throws ReportMartException {
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");    
        
        ScheduleTime [] params  = ((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).getScheduleTime();
        // Returns null when the event has no schedule times; otherwise it wraps the array in a new
        // ScheduleImpl.
        return (params == null ) ? null : new ScheduleImpl(params);      
    }
    
    public SchedTime[] getScheduleAA() throws ReportMartException {
        SchedTime[] params = new SchedTime[0];
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");        
        // Converts the internal schedule times to SchedTime objects through ScheduleAAImpl.
        return ScheduleAAImpl.getSchedules(((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).getScheduleTime());
    }
    
    /**
     * returns the next scheduled time to run for a Recurring Time Event.
     *@return Date
     */
    public Date getNextRunTime() throws ReportMartException {
        // In XML mode this throws XMLGenerationException before the deleted check runs.
        if( inXML() )
            throw new com.garsaza.rm.XMLGenerationException();
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");    
        
        return ((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).getNextRunTime();
    }
	//---------------------------------
	/**
	 * Sets the next scheduled time to run for a Recurring Time Event.
	 *@param nextRunTime   The time to run the event.
	 */
	public void setNextRunTime(Date nextRunTime) throws ReportMartException {
        if (m_flags.isSet(4))
            throw new ReportMartException ("event is deleted");    
        
		try {
            // The argument is first passed through CalculateNextRunAfter. The stored value is
            // therefore the computed next run after the given date, not the date itself. Any
            // Throwable, including errors, is wrapped in a ReportMartException.
            nextRunTime = ((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).CalculateNextRunAfter(nextRunTime);
            System.err.println("next scheduled rundate is: "+nextRunTime);
			((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).setNextRunTime(nextRunTime);
			setPropsChanged();
		} catch (Throwable t) {
			throw new ReportMartException (t);
		}
	}
        
	/**
	 * Registers the superclass methods first and then this class's methods with the XML context.
	 */
	public void extractMethods(XMLContext ctx) {
		super.extractMethods(ctx);
		ctx.extractMethods(com.garsaza.rm.RecurringTimeEventImpl.class);
	}  
        
        public void print() throws ReportMartException{
            ((com.garsaza.transformer.scheduling.RecurringTimeEvent)__getInternalEvent()).print();
        }
}
