package com.garsaza.transformer.scheduling;

import java.util.Date;
import java.util.Vector;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CustomCalendar,
 * which is not shipped with this project: a named calendar of one or more years, its non-working
 * days of the week (0 for Sunday to 6), its non-working and extra working dates, and the day its
 * weeks start on. The calendar of type 0 is the default one; the stand-in server holds one from
 * the start. Years are counted from 0 in the order they were added.
 */
public class CustomCalendar
    extends com.garsaza.transformer.Persistent
{
    /** The week modes. */
    public static final int DEFAULT_WEEK = 0;
    public static final int CUSTOM_WEEK = 1;

    private String m_name;
    private String m_description;
    private int m_type;
    private int[] m_nonWorkingDays;
    private Date[] m_nonWorkingDates;
    private Date[] m_workingDates;
    private int m_weekStartDay;
    private int m_weekMode = DEFAULT_WEEK;
    private final Vector m_years = new Vector();

    public CustomCalendar(String name, String description, int type, int[] nonWorkingDays, Date[] nonWorkingDates,
        Date[] workingDates, int weekStartDay, CalendarYear year) throws BadParameterException
    {
        setClassName(name);
        m_description = description;
        m_type = type;
        setNonWorkingDays(nonWorkingDays);
        m_nonWorkingDates = nonWorkingDates;
        m_workingDates = workingDates;
        setWeekStartDay(weekStartDay);
        addYear(year);
    }

    public void addYear(com.garsaza.transformer.scheduling.CalendarYear year)
        throws com.garsaza.transformer.BadParameterException
    {
        if (year == null)
            throw new BadParameterException("no calendar year");
        for (int i = 0; i < m_years.size(); i++)
        {
            if (((CalendarYear) m_years.elementAt(i)).getYear() == year.getYear())
                throw new BadParameterException("the calendar already has the year " + year.getYear());
        }
        m_years.addElement(year);
    }

    /**
     * Removes the year at the index; the last year of a calendar cannot be removed.
     */
    public void deleteYear(int index) throws com.garsaza.transformer.BadParameterException,
        com.garsaza.transformer.TransformerException
    {
        getYearAt(index);
        if (m_years.size() == 1)
            throw new TransformerException("a calendar keeps at least one year");
        m_years.removeElementAt(index);
    }

    /**
     * @return the calendar's name
     */
    public String getClassName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public com.garsaza.transformer.scheduling.CalendarYear getFirstYear()
    {
        return m_years.isEmpty() ? null : (CalendarYear) m_years.firstElement();
    }

    public com.garsaza.transformer.scheduling.CalendarYear getLastYear()
    {
        return m_years.isEmpty() ? null : (CalendarYear) m_years.lastElement();
    }

    public String getName()
    {
        return m_name;
    }

    public java.util.Date[] getNonWorkingDates()
    {
        return m_nonWorkingDates;
    }

    public int[] getNonWorkingDays()
    {
        return m_nonWorkingDays;
    }

    public int getNumberOfYears()
    {
        return m_years.size();
    }

    /**
     * @return 0 for the default calendar
     */
    public int getType()
    {
        return m_type;
    }

    public int getWeekMode() throws com.garsaza.transformer.BadParameterException
    {
        return m_weekMode;
    }

    public int getWeekStartDay()
    {
        return m_weekStartDay;
    }

    public java.util.Date[] getWorkingDates()
    {
        return m_workingDates;
    }

    /**
     * @param year a year number, such as 2004
     */
    public com.garsaza.transformer.scheduling.CalendarYear getYear(int year)
        throws com.garsaza.transformer.BadParameterException
    {
        for (int i = 0; i < m_years.size(); i++)
        {
            if (((CalendarYear) m_years.elementAt(i)).getYear() == year)
                return (CalendarYear) m_years.elementAt(i);
        }
        throw new BadParameterException("the calendar has no year " + year);
    }

    public com.garsaza.transformer.scheduling.CalendarYear getYearAt(int index)
        throws com.garsaza.transformer.BadParameterException
    {
        if (index < 0 || index >= m_years.size())
            throw new BadParameterException("invalid year index: " + index);
        return (CalendarYear) m_years.elementAt(index);
    }

    /**
     * Replaces every date list of the year at the index.
     */
    public void modifyYear(int index, java.util.Date[] quarterStarts, java.util.Date[] quarterEnds,
        java.util.Date[] periodStarts, java.util.Date[] periodEnds, java.util.Date[] weekStarts,
        java.util.Date[] weekEnds) throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(index).set(quarterStarts, quarterEnds, periodStarts, periodEnds, weekStarts, weekEnds);
    }

    public void print()
    {
        System.out.println("CustomCalendar " + m_name + " (" + m_identifier + "), type " + m_type + ", "
            + m_years.size() + " year(s), week starts on " + m_weekStartDay);
        for (int i = 0; i < m_years.size(); i++)
            ((CalendarYear) m_years.elementAt(i)).print();
    }

    public void setClassName(String name) throws com.garsaza.transformer.BadParameterException
    {
        if (name == null || name.trim().length() == 0)
            throw new BadParameterException("a calendar needs a name");
        m_name = name;
    }

    public void setDescription(String description) throws com.garsaza.transformer.BadParameterException
    {
        m_description = description;
    }

    /**
     * @param level CalendarYear.LEVEL_QUARTER, LEVEL_PERIOD or LEVEL_WEEK
     */
    public void setEndDate(int yearIndex, int index, int level, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(yearIndex).setEndDate(level, index, date);
    }

    public void setNonWorkingDates(java.util.Date[] dates) throws com.garsaza.transformer.BadParameterException
    {
        m_nonWorkingDates = dates;
    }

    /**
     * @param days each 0 (Sunday) to 6
     */
    public void setNonWorkingDays(int[] days) throws com.garsaza.transformer.BadParameterException
    {
        for (int i = 0; days != null && i < days.length; i++)
        {
            if (days[i] < 0 || days[i] > 6)
                throw new BadParameterException("invalid day of week: " + days[i]);
        }
        m_nonWorkingDays = days;
    }

    public void setPeriodEnd(int yearIndex, int index, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(yearIndex).setPeriodEnd(index, date);
    }

    public void setPeriodStart(int yearIndex, int index, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(yearIndex).setPeriodStart(index, date);
    }

    public void setQuarterEnd(int yearIndex, int index, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(yearIndex).setQuarterEnd(index, date);
    }

    public void setQuarterStart(int yearIndex, int index, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(yearIndex).setQuarterStart(index, date);
    }

    /**
     * @param level CalendarYear.LEVEL_QUARTER, LEVEL_PERIOD or LEVEL_WEEK
     */
    public void setStartDate(int yearIndex, int index, int level, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        getYearAt(yearIndex).setStartDate(level, index, date);
    }

    /**
     * @param weekMode DEFAULT_WEEK or CUSTOM_WEEK
     */
    public void setWeekMode(int weekMode) throws com.garsaza.transformer.BadParameterException
    {
        if (weekMode != DEFAULT_WEEK && weekMode != CUSTOM_WEEK)
            throw new BadParameterException("invalid week mode: " + weekMode);
        m_weekMode = weekMode;
    }

    /**
     * @param day 0 (Sunday) to 6
     */
    public void setWeekStartDay(int day) throws com.garsaza.transformer.BadParameterException
    {
        if (day < 0 || day > 6)
            throw new BadParameterException("invalid week start day: " + day);
        m_weekStartDay = day;
    }

    public void setWorkingDates(java.util.Date[] dates) throws com.garsaza.transformer.BadParameterException
    {
        m_workingDates = dates;
    }
}
