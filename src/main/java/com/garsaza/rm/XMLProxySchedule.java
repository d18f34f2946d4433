/*
 * Import proxy for a schedule. Each XML element is routed through the method table to an
 * XMLProxyRoot overload, which converts the text or array proxy into a Date, int or int[] and
 * stores it through the public setter. createObject fetches the calendar named "DefaultCalendar"
 * through the session and registers it in the CalendarObjectFactory cache. It then builds a
 * ScheduleImpl from the calendar name and the stored start time, interval and calendar arrays.
 * fetchObject does no lookup and always delegates to createObject, so each fetch yields a new
 * ScheduleImpl.
 */
package com.garsaza.rm;

import com.garsaza.transformer.scheduling.CalendarObjectFactory;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.GetCustomCalendarCommand;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxySchedule extends XMLProxyRoot
    implements Schedule
{
    private static int s_sequence = 0;
    /**
     * "valid" maps to setDummy, so that element is accepted and ignored; isValid always answers
     * true.
     */
    private static final Hashtable s_methodTable = checkMethodTable(
            XMLProxySchedule.class,
            new String[][] {
                { "starttime", "setStartTime" },
                { "interval", "setInterval" },
                { "daysofmonth", "setDaysOfMonth" },
                { "weeksofmonth", "setWeeksOfMonth" },
                { "daysofweek", "setDaysOfWeek" },
                { "months", "setMonths" },
                { "years", "setYears" },
                { "effectivetime", "setEffectiveTime" },
                { "valid", "setDummy" }
            });

    /**
     * Defaults before import: the start and effective times are the moment of construction, the
     * interval is 60, and each calendar array is empty.
     */
    Date        m_startTime = new Date();
    int         m_interval  = 60;
    int         m_daysOfMonth[] = new int[0];
    int         m_weeksOfMonth[] = new int[0];
    int         m_daysOfWeek[] = new int[0];
    private int m_months[] = new int[0];
    int         m_years[] = new int[0];
    Date        m_effective = new Date();

    public XMLProxySchedule(
        String pClassName,
        Attributes pAttributes,
        ImportPolicy policy )
    {
        // Pre-increment, so the first schedule's identifier is "$Schedule:1".
        super( "$Schedule:" + (++s_sequence ),
               pClassName,
               pAttributes,
               policy,
               s_methodTable );
    }

    protected XMLProxySchedule( String pUUID,
                                String pClassName,
                                Attributes pAttributes,
                                ImportPolicy policy,
                                Hashtable pTable )
    {
        super( pUUID,
               pClassName,
               pAttributes,
               policy,
               mergeTables( s_methodTable, pTable ));
    }

    protected boolean isReferenceable()
    {
        return false;
    }

    protected String getType()
    {
        return "Schedule";
    }

    protected String getHandle()
    {
        return "Schedule";
    }

    void setDummy(XMLProxyRoot pValue) throws ReportMartException {}

    public boolean isValid()
    {
        return true;
    }

    public Date getStartTime() throws ReportMartException
    {
        return m_startTime;
    }

    public void setStartTime( Date pDate ) throws ReportMartException
    {
        m_startTime = pDate;
    }

    void setStartTime( XMLProxyRoot pDate ) throws ReportMartException
    {
        // A null element stores a null Date; otherwise the element's text is parsed by
        // XML.parseDate.
        setStartTime( pDate != null ? XML.parseDate( pDate.toString() ) : null );
    }

    public int getInterval() throws ReportMartException
    {
        return m_interval;
    }

    public void setInterval( int pInterval ) throws ReportMartException
    {
        m_interval = pInterval;
    }

    void setInterval( XMLProxyRoot pInterval ) throws ReportMartException
    {
        // A missing element sets the interval to 0, not back to the default of 60. Non-numeric
        // text makes the Integer constructor throw NumberFormatException.
        setInterval( pInterval != null ? (new Integer( pInterval.toString() ).intValue()) : 0 );
    }

    /**
     * Expects an array proxy whose elements are integer proxies; null yields an empty array. For
     * example, elements "1" and "15" become {1, 15}. Another element type fails the cast, and
     * non-numeric text fails the parse.
     */
    private int[] parseIntArray( XMLProxyRoot pIntArray )
    {
        int values[] = new int[0];
        if( pIntArray != null ) {
            XMLProxyArray array = (XMLProxyArray) pIntArray;
            values = new int[ array.size() ];
            for( int i = 0; i < values.length; i++ ) {
                XMLProxyInteger value = (XMLProxyInteger)array.elementAt( i );
                values[i] = new Integer( value.toString() ).intValue();
            }
        }
        return values;
    }

    public int[] getDaysOfMonth() throws ReportMartException
    {
        return m_daysOfMonth;
    }

    public void setDaysOfMonth( int pDays[] ) throws ReportMartException
    {
        m_daysOfMonth = pDays;
    }

    void setDaysOfMonth( XMLProxyRoot pDays ) throws ReportMartException
    {
        setDaysOfMonth( parseIntArray(pDays));
    }

    public int[] getWeeksOfMonth() throws ReportMartException
    {
        return m_weeksOfMonth;
    }

    public void setWeeksOfMonth( int pWeeks[] ) throws ReportMartException
    {
        m_weeksOfMonth = pWeeks;
    }

    void setWeeksOfMonth( XMLProxyRoot pWeeks ) throws ReportMartException
    {
        setWeeksOfMonth( parseIntArray(pWeeks));
    }

    public int[] getDaysOfWeek() throws ReportMartException
    {
        return m_daysOfWeek;
    }

    public void setDaysOfWeek( int pDays[] ) throws ReportMartException
    {
        m_daysOfWeek = pDays;
    }

    void setDaysOfWeek( XMLProxyRoot pDays ) throws ReportMartException
    {
        setDaysOfWeek( parseIntArray( pDays ));
    }

    public int[] getMonths() throws ReportMartException
    {
        return m_months;
    }

    public void setMonths( int pMonths[] ) throws ReportMartException
    {
        m_months = pMonths;
    }

    void setMonths( XMLProxyRoot pMonths ) throws ReportMartException
    {
        setMonths( parseIntArray(pMonths));
    }

    public int[] getYears() throws ReportMartException
    {
        return m_years;
    }

    public void setYears( int pYears[] ) throws ReportMartException
    {
        m_years = pYears;
    }

    void setYears( XMLProxyRoot pYears ) throws ReportMartException
    {
        setYears( parseIntArray( pYears ));
    }

    public Date getEffectiveTime() throws ReportMartException
    {
        return m_effective;
    }

    public void setEffectiveTime( Date pEffectiveTime ) throws ReportMartException
    {
        m_effective = pEffectiveTime;
    }

    void setEffectiveTime( XMLProxyRoot pEffectiveTime ) throws ReportMartException
    {
        setEffectiveTime( pEffectiveTime != null ? XML.parseDate( pEffectiveTime.toString() ) : null );
    }

    protected RMBase fetchObject( Session pSession ) throws ReportMartException
    {
        // No lookup of an existing schedule; every fetch builds a new one.
        return createObject( pSession );
    }

    protected RMBase createObject( Session pSession ) throws ReportMartException
    {
        // The calendar is obtained by submitting a command to the session and must be a
        // CustomCalendar. It is cached in the factory before the ScheduleImpl is built with its
        // name.
        CustomCalendar cal = (CustomCalendar)pSession.submit( new GetCustomCalendarCommand( "DefaultCalendar" ));
        CalendarObjectFactory.addCacheEntry( cal );
        return new ScheduleImpl(
                 cal.getName(),
                 getStartTime(),
                 getInterval(),
                 getDaysOfWeek(),
                 getWeeksOfMonth(),
                 getDaysOfMonth(),
                 getMonths(),
                 getYears()
            );
    }


    public void extractMethods( XMLContext pMethods )
    {
        // The superclass extraction runs first, then this class's methods are added to the
        // context.
        super.extractMethods( pMethods );
        pMethods.extractMethods( XMLProxySchedule.class );
    }
}
