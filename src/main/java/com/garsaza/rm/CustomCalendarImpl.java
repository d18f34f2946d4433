/*
 * Wraps a scheduling-layer custom calendar object for ReportMart clients. Static factories submit
 * list, get or create commands through a Session and wrap each returned calendar. The mutators
 * edit the wrapped persistent object in memory and only raise a props-changed flag. Nothing
 * reaches the server until update() sends a change-properties command, and delete() marks the
 * wrapper so later update() calls fail. Errors from the scheduling layer are rethrown as
 * ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TransformerException;

import java.util.Date;

public class CustomCalendarImpl extends RMBaseImpl implements CustomCalendar
{
    /**
     * Session kept from construction; update() and delete() submit their commands through it.
     */
    protected Session               m_session;
    /**
     * Bit flags stored in the inherited m_flags; values 2 and 4 are distinct bits, so both can be
     * set at once.
     */
    protected final static int      FLAG_PROPS_CHANGED  = 2;
    protected final static int      FLAG_PROPS_DELETED  = 4;
    
    /**
     * Equals the highest flag bit defined in this class (4).
     */
    protected final static int      FLAG_LAST           = FLAG_PROPS_DELETED;
    
    protected boolean isPropsChanged() { return m_flags.isSet(FLAG_PROPS_CHANGED); }
    protected void setPropsChanged() { m_flags.set(FLAG_PROPS_CHANGED); }
    protected void clearPropsChanged() { m_flags.clear(FLAG_PROPS_CHANGED); }
    
    protected boolean isCalendarDeleted() { return m_flags.isSet(FLAG_PROPS_DELETED); }
    protected void setCalendarDeleted() { m_flags.set(FLAG_PROPS_DELETED); }
    
    /**
     * The calendar becomes the persistent object of the base class; __getInternalCustomCalendar()
     * reads it back from there.
     */
    CustomCalendarImpl(Session session,
    		                   com.garsaza.transformer.scheduling.CustomCalendar calendar)
    		                       throws ReportMartException
    {
        super(calendar);
        m_session = session;
    }

    /**
     * Resolves the object through the session's repository by its string ID. The cast succeeds
     * only if the container stored under that ID is a CustomCalendar.
     */
    static CustomCalendar getInstance(Session session, ObjectID oid) throws ReportMartException
    {
        RepositoryImpl rep = (RepositoryImpl)session.getRepository();
        return (CustomCalendar)rep.getContainerByID(oid.toString());
    }

    /**
     * Submits one list command and wraps each element of the result vector in a new
     * CustomCalendarImpl bound to the same session, keeping server order. An empty result yields
     * an empty vector.
     */
    public static QueryVector listCustomCalendars(Session session) throws ReportMartException
    {
        QueryVectorImpl qvi = new QueryVectorImpl();
        com.garsaza.transformer.scheduling.ListCustomCalendarsCommand listCalendars = 
            new com.garsaza.transformer.scheduling.ListCustomCalendarsCommand();
        ResultVector res = (ResultVector)session.submit(listCalendars);
        for(int c1 = 0; c1 < res.size(); c1++) qvi.addElement(new CustomCalendarImpl(session, (com.garsaza.transformer.scheduling.CustomCalendar)res.elementAt(c1)));
        return qvi;
    }
    
    /**
     * Looks up one calendar by name. It returns null rather than throwing when the server returns
     * no calendar.
     */
    public static CustomCalendar getCustomCalendars(Session session, String name) throws ReportMartException
    {
        com.garsaza.transformer.scheduling.GetCustomCalendarCommand getCalendar = 
            new com.garsaza.transformer.scheduling.GetCustomCalendarCommand(name);
        com.garsaza.transformer.scheduling.CustomCalendar res = (com.garsaza.transformer.scheduling.CustomCalendar)session.submit(getCalendar);
        if(res != null) return new CustomCalendarImpl(session, res);
        return null;
    }
    
    /**
     * Every getter and mutator below goes through this cast of the base-class persistent object.
     */
    protected com.garsaza.transformer.scheduling.CustomCalendar __getInternalCustomCalendar()
    {
        return (com.garsaza.transformer.scheduling.CustomCalendar)getPersistent();
    }
    
    /**
     * The calendar is built on the server by the submitted create command, and the returned object
     * is wrapped. The year must be a CalendarYearImpl, because its internal year is passed to the
     * command.
     */
    public static CustomCalendar createCustomCalendar(Session session, String className, String description, int type, 
    		                                int [] nonWorkingDays, Date [] nonWorkingDates,
    		                                Date [] workingDates, int weekStartDay, CalendarYear year)
      throws ReportMartException
    {
        if(className == null) throw new ReportMartException("CustomCalendar MUST have a name");
        // A null or empty description falls back to the name. For example, className "Fiscal" with
        // description "" creates a calendar described as "Fiscal".
        if(description == null || description.equals("")) description = className;
        if(year == null) throw new ReportMartException("CalendarYear MUST not be null");
        try
        {
            com.garsaza.transformer.scheduling.CreateCustomCalendarCommand ccc = 
                new com.garsaza.transformer.scheduling.CreateCustomCalendarCommand(
                		className, description, type,
                        nonWorkingDays, nonWorkingDates, workingDates, weekStartDay, 
                        ((CalendarYearImpl)year).__getInternalCalendarYear());
            return new CustomCalendarImpl(session, (com.garsaza.transformer.scheduling.CustomCalendar)session.submit(ccc));
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to createCustomCalendar()");
        }
    }
    
    /**
     * This change is made in memory and marked as changed; it is sent to the server only by a
     * later update().
     */
    public void addYear(CalendarYear year) throws ReportMartException
    {
        try
        {
            __getInternalCustomCalendar().addYear(((CalendarYearImpl)year).__getInternalCalendarYear());
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to addYear()");
        }
    }
    
    /**
     * TransformerException is caught after BadParameterException, so a bad-parameter error is
     * reported with the bad-parameter message.
     */
    public void deleteYear(int yearIndex) throws ReportMartException
    {
        try
        {
            __getInternalCustomCalendar().deleteYear(yearIndex);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
        catch(TransformerException te)
        {
            throw new ReportMartException("TransformerException deleteYear()");
        }
    }
    
    public String getClassName() throws ReportMartException
    {
        return __getInternalCustomCalendar().getClassName();
    }
    
    public String getDescription()
    {
        return __getInternalCustomCalendar().getDescription();
    }
    
    /**
     * Each call builds a new CalendarYearImpl around the year returned by the internal calendar.
     */
    public CalendarYear getFirstYear() throws ReportMartException
    {
        return new CalendarYearImpl(__getInternalCustomCalendar().getFirstYear());
    }
    
    public CalendarYear getLastYear() throws ReportMartException
    {
        return new CalendarYearImpl(__getInternalCustomCalendar().getLastYear());
    }
    
    public String getName() throws ReportMartException
    {
        return __getInternalCustomCalendar().getName();
    }
    
    public Date[] getNonWorkingDates() throws ReportMartException
    {
        return __getInternalCustomCalendar().getNonWorkingDates();
    }
    
    public int[] getNonWorkingDays() throws ReportMartException
    {
        return __getInternalCustomCalendar().getNonWorkingDays();
    }
    
    public int getNumberOfYears()
    {
        return __getInternalCustomCalendar().getNumberOfYears();
    }
    
    public int getType()
    {
        return __getInternalCustomCalendar().getType();
    }
    
    public int getWeekMode() throws ReportMartException
    {
        try
        {
            return __getInternalCustomCalendar().getWeekMode();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
    }
    
    public int getWeekStartDay()
    {
        return __getInternalCustomCalendar().getWeekStartDay();
    }
    
    public Date[] getWorkingDates() throws ReportMartException
    {
        return __getInternalCustomCalendar().getWorkingDates();
    }
    
    public CalendarYear getYear(int month) throws ReportMartException
    {
        try
        {
            return new CalendarYearImpl(__getInternalCustomCalendar().getYear(month));
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
    }
    
    public CalendarYear getYearAt(int index) throws ReportMartException
    {
        try
        {
            return new CalendarYearImpl(__getInternalCustomCalendar().getYearAt(index));
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
    }
    
    public QueryVector getYears() throws ReportMartException
    {
        int size = getNumberOfYears();
        CalendarYear years[] = new CalendarYear[size];
        
        for(int c1 = 0; c1 < size; c1++) years[c1] = getYearAt(c1);
        
        return null;
    }
    
    /**
     * The six date arrays are passed unchanged to the internal calendar for the year at index.
     * Success only marks the calendar as changed.
     */
    public void modifyYear(int index, Date [] fiscalYearEnd, Date [] fiscalYearStart,
                           Date [] periodStartDates, Date [] periodEndDates,
                           Date [] quarterStartDates, Date [] quarterEndDates)
                               throws ReportMartException
    {
        try
        {
            __getInternalCustomCalendar().modifyYear(index, fiscalYearEnd, fiscalYearStart, periodStartDates,
                                       periodEndDates, quarterStartDates, quarterEndDates);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to modifyYear()");
        }
    }
    
    /**
     * The setters from here on share one pattern. Each edits the internal calendar, sets the
     * props-changed flag only if that call returns normally, and converts BadParameterException
     * into ReportMartException.
     */
    public void setClassName(String className) throws ReportMartException
    {
        try
        {
            __getInternalCustomCalendar().setClassName(className);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setClassName()");
        }
    }
    
    public void setDescription(String desc) throws ReportMartException
    {
        try
        {
            __getInternalCustomCalendar().setDescription(desc);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setDescription()");
        }
    }
    
    /**
     * The yearIndex, index and type arguments are passed straight to the internal calendar, which
     * does any range checks.
     */
    public void setEndDate(int yearIndex, int index, int type, Date date) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setEndDate(yearIndex, index, type, date);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setEndDate()");
        }
    }
    
    public void setStartDate(int yearIndex, int index, int type, Date date) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setStartDate(yearIndex, index, type, date);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setStartDate()");
        }
    }
    
    public void setNonWorkingDates(Date [] nonWorkingDates) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setNonWorkingDates(nonWorkingDates);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setNonWorkingDates()");
        }
    }
    
    public void setNonWorkingDays(int [] nonWorkingDays) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setNonWorkingDays(nonWorkingDays);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setNonWorkingDays()");
        }
    }
    
    public void setPeriodEnd(int yearIndex, int month, Date date) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setPeriodEnd(yearIndex, month, date);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setPeriodEnd()");
        }
    }
    
    public void setPeriodStart(int yearIndex, int month, Date date) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setPeriodStart(yearIndex, month, date);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setPeriodStart()");
        }
    }
    
    public void setQuarterEnd(int yearIndex, int quarter, Date date) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setQuarterEnd(yearIndex, quarter, date);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setQuarterEnd()");
        }
    }
    
    public void setQuarterStart(int yearIndex, int quarter, Date date) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setQuarterStart(yearIndex, quarter, date);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to setQuarterStart()");
        }
    }
    
    public void setWeekMode(int weekMode) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setWeekMode(weekMode);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
    }
    
    public void setWeekStartDay(int weekStartDay) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setWeekStartDay(weekStartDay);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
    }
    
    public void setWorkingDates(Date [] workingDates) throws ReportMartException
    {
        try
        {
        	__getInternalCustomCalendar().setWorkingDates(workingDates);
            setPropsChanged();
        }
        catch(BadParameterException bpe)
        {
            throw new ReportMartException("Bad Parameter to deleteYear()");
        }
    }
    
    /**
     * Deleted calendars are rejected before the change check. If nothing changed since the last
     * update, no command is sent.
     */
    public void update() throws ReportMartException
    {
        if(isCalendarDeleted()) throw new ReportMartException("calendar is deleted");
        if(isPropsChanged())
        {
            try
            {
            	com.garsaza.transformer.scheduling.ChangeCustomCalendarPropertiesCommand ccpc = 
                    new com.garsaza.transformer.scheduling.ChangeCustomCalendarPropertiesCommand(__getInternalCustomCalendar());
                m_session.submit(ccpc);
            }
            finally { clearPropsChanged(); }
        }
    }
    
    /**
     * The deleted flag is set in finally, so even a failed delete makes every later update()
     * throw.
     */
    public void delete() throws ReportMartException
    {
        try
        {
        	com.garsaza.transformer.scheduling.DeleteCustomCalendarCommand dcsc = 
                new com.garsaza.transformer.scheduling.DeleteCustomCalendarCommand(__getInternalCustomCalendar());
            m_session.submit(dcsc);
        }
        catch(BadParameterException e)
        {
        	throw new ReportMartException(e);
        }
        finally
        {
            setCalendarDeleted();
        }
    }
    
    /**
     * Always throws, so callers cannot get instance permissions for a calendar.
     */
    public InstancePermission getInstancePermission() throws ReportMartException
    {
        throw new ReportMartException("No Access Control for Custom Calendar");
    }
    
    public void print()
    {
        __getInternalCustomCalendar().print();
    }
}
