package com.garsaza.rm;

import java.util.Date;

/**
 * Adds naming, hold and scheduling to Event, and every member may throw ReportMartException. Dates
 * passed in and returned are local values standing for the server's time zone, so callers
 * comparing them with client clocks must convert them first.
 */
public interface RecurringEvent extends Event {

    /**
     * Returns the name of the recurring event. A recurring event
     * is a placeholder for information about when the
     * associated report is to be executed for the specified
     * recurring schedule type.
     * <p/>
     * @return The name of the recurring event
     */
    public String getName() throws ReportMartException;

    /**
     * Change name of the Recurring Event object.
     * <p/>
     * @param name Name of the recurring time event
     */
    public void setName(String name) throws ReportMartException;


    /**
     * Check if an Event is on hold.
     * Events can be placed on hold by the publisher if
     * the underlying data is unavailable or to pause a schedule
     * for a few more scheduled runs.
     * <p/>
     * @return True if the event is disabled, false otherwise
     */
    public boolean getHold() throws ReportMartException;

    /**
     * Set the hold status of a recurring schedule
     *
     * @param hold  If set to true, the recurring event item
     *              will not be respected for runtime calculations
     */
    public void setHold(boolean hold) throws ReportMartException;

    /**
     * This method sets the earliest date and time the recurring event
     * will be executed.  This method should be used alone to set
     * the set run date.  Since the next run time works in conjunction
     * with a schedule instance you should avoid calling it seperately
     * when setting run at date.
     * <p/>
     * <p/>
     *
     * @param date Date value
     */
    public Date setRunAfter(Date date) throws ReportMartException;

    /**
     * Returns the underlying schedule instance for a named recurring schedule
     * <p/>
     * @return The underlying schedule timetree for a recurring time event
     */
    public Schedule getSchedule() throws ReportMartException;

    /**
     * Returns schedule tree as an a SchedTime array
     *
     * @return A SchedTime array
     */
    public SchedTime[] getScheduleAA() throws ReportMartException;

    /**
     * Get the next runtime for the object value returned
     * is in local time and in system internal representation
     *
     * @return next runtime
     */
    public Date getNextRunTime() throws ReportMartException;

    /**
     * This method is a convenience method to extend the life
     * of a recurring events that is on timeout.  It will
     * automatically set the hold flag to false. If date supplied is
     * not greater than the current next run time no action will occur.
     * <br><b>NOTE:</b>
     * <ul><b>All date methods for n Recurring Events are local</b>
     * times but represent server times zone.</ul>
     *
     * @param runtime next runtime
     */
    public void setNextRunTime(Date runtime) throws ReportMartException;

}
