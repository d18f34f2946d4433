package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeFirstOfType,
 * which is not shipped with this project: a rule that fires on the first given day of the week
 * (1 for Sunday to 7) of each given month (0 for January); with a day outside 1 to 7 it fires on
 * the first day of the month. The offset and the type are kept as given.
 */
public class ScheduleTimeFirstOfType
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    private int[] m_periods;
    private int m_day;
    private int m_offset;
    private int m_type;

    public ScheduleTimeFirstOfType(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime,
        int[] years, int[] periods, int day, int offset, int type) throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_FIRST_OF_TYPE, calendarName, interval, dailyStartTime, dailyEndTime, years);
        setPeriods(periods);
        setDay(day);
        setOffset(offset);
        setType(type);
    }

    protected boolean matchesDay(Calendar day)
    {
        if (!matches(m_periods, day.get(Calendar.MONTH)))
            return false;
        if (m_day < 1 || m_day > 7)
            return day.get(Calendar.DAY_OF_MONTH) == 1;
        return day.get(Calendar.DAY_OF_WEEK) == m_day && day.get(Calendar.DAY_OF_MONTH) <= 7;
    }

    public int getDay()
    {
        return m_day;
    }

    public int getOffset()
    {
        return m_offset;
    }

    public int[] getPeriods()
    {
        return m_periods;
    }

    public int getType()
    {
        return m_type;
    }

    public void setDay(int day) throws com.garsaza.transformer.BadParameterException
    {
        m_day = day;
    }

    public void setOffset(int offset)
    {
        m_offset = offset;
    }

    public void setPeriods(int[] periods) throws com.garsaza.transformer.BadParameterException
    {
        m_periods = periods;
    }

    public void setType(int type) throws com.garsaza.transformer.BadParameterException
    {
        m_type = type;
    }
}
