package com.garsaza.transformer.scheduling;

import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CalendarYear,
 * which is not shipped with this project: one year of a custom calendar: the start and end dates
 * of its quarters, periods and weeks, each counted from 0. Setting a date past the end of a list
 * lengthens the list.
 */
public class CalendarYear
    extends com.garsaza.transformer.Persistent
{
    /** The levels that setStartDate and setEndDate take. */
    public static final int LEVEL_QUARTER = 0;
    public static final int LEVEL_PERIOD = 1;
    public static final int LEVEL_WEEK = 2;

    private int m_year;
    private Date[][] m_dates = new Date[6][];

    public CalendarYear()
    {
        for (int i = 0; i < m_dates.length; i++)
            m_dates[i] = new Date[0];
    }

    public CalendarYear(int year, java.util.Date[] quarterStarts, java.util.Date[] quarterEnds,
        java.util.Date[] periodStarts, java.util.Date[] periodEnds, java.util.Date[] weekStarts,
        java.util.Date[] weekEnds) throws com.garsaza.transformer.BadParameterException
    {
        this();
        if (year < 0)
            throw new BadParameterException("invalid year: " + year);
        m_year = year;
        set(quarterStarts, quarterEnds, periodStarts, periodEnds, weekStarts, weekEnds);
    }

    /**
     * Replaces every list; a null list becomes empty.
     */
    void set(Date[] quarterStarts, Date[] quarterEnds, Date[] periodStarts, Date[] periodEnds, Date[] weekStarts,
        Date[] weekEnds)
    {
        Date[][] lists = { quarterStarts, quarterEnds, periodStarts, periodEnds, weekStarts, weekEnds };
        for (int i = 0; i < lists.length; i++)
            m_dates[i] = lists[i] == null ? new Date[0] : (Date[]) lists[i].clone();
    }

    private Date get(int list, int index)
    {
        return m_dates[list][index];
    }

    private void put(int list, int index, Date date) throws BadParameterException
    {
        if (index < 0)
            throw new BadParameterException("invalid index: " + index);
        if (index >= m_dates[list].length)
        {
            Date[] longer = new Date[index + 1];
            System.arraycopy(m_dates[list], 0, longer, 0, m_dates[list].length);
            m_dates[list] = longer;
        }
        m_dates[list][index] = date;
    }

    private static int list(int level, boolean end) throws BadParameterException
    {
        if (level < LEVEL_QUARTER || level > LEVEL_WEEK)
            throw new BadParameterException("invalid level: " + level);
        return level * 2 + (end ? 1 : 0);
    }

    public int getNumberOfPeriods()
    {
        return m_dates[2].length;
    }

    public int getNumberOfQuarters()
    {
        return m_dates[0].length;
    }

    public int getNumberOfWeeks()
    {
        return m_dates[4].length;
    }

    public java.util.Date getPeriodEnd(int index)
    {
        return get(3, index);
    }

    public java.util.Date getPeriodStart(int index)
    {
        return get(2, index);
    }

    public java.util.Date getQuarterEnd(int index)
    {
        return get(1, index);
    }

    public java.util.Date getQuarterStart(int index)
    {
        return get(0, index);
    }

    public java.util.Date getWeekEnd(int index) throws com.garsaza.transformer.BadParameterException
    {
        if (index < 0 || index >= m_dates[5].length)
            throw new BadParameterException("invalid week: " + index);
        return get(5, index);
    }

    public java.util.Date getWeekStart(int index)
    {
        return get(4, index);
    }

    public int getYear()
    {
        return m_year;
    }

    public void print()
    {
        System.out.println("CalendarYear " + m_year + ": " + getNumberOfQuarters() + " quarters, "
            + getNumberOfPeriods() + " periods, " + getNumberOfWeeks() + " weeks");
        String[] names = { "quarter", "period", "week" };
        for (int level = 0; level < names.length; level++)
        {
            for (int i = 0; i < m_dates[level * 2].length; i++)
            {
                Date end = i < m_dates[level * 2 + 1].length ? m_dates[level * 2 + 1][i] : null;
                System.out.println("  " + names[level] + " " + i + ": " + m_dates[level * 2][i] + " - " + end);
            }
        }
    }

    /**
     * @param level LEVEL_QUARTER, LEVEL_PERIOD or LEVEL_WEEK
     */
    public void setEndDate(int level, int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(list(level, true), index, date);
    }

    public void setPeriodEnd(int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(3, index, date);
    }

    public void setPeriodStart(int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(2, index, date);
    }

    public void setQuarterEnd(int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(1, index, date);
    }

    public void setQuarterStart(int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(0, index, date);
    }

    /**
     * @param level LEVEL_QUARTER, LEVEL_PERIOD or LEVEL_WEEK
     */
    public void setStartDate(int level, int index, java.util.Date date)
        throws com.garsaza.transformer.BadParameterException
    {
        put(list(level, false), index, date);
    }

    public void setWeekEnd(int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(5, index, date);
    }

    public void setWeekStart(int index, java.util.Date date) throws com.garsaza.transformer.BadParameterException
    {
        put(4, index, date);
    }
}
