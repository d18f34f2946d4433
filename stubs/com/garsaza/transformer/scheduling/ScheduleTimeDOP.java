package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeDOP,
 * which is not shipped with this project: a rule that fires on given days of the month (1 for the
 * first) in given months (0 for January). The day type is kept as given.
 */
public class ScheduleTimeDOP
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    private int[] m_daysOfPeriod;
    private int[] m_periods;
    private int m_dayType;

    public ScheduleTimeDOP(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime, int[] years,
        int[] daysOfPeriod, int[] periods, int dayType) throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_DOP, calendarName, interval, dailyStartTime, dailyEndTime, years);
        m_daysOfPeriod = daysOfPeriod;
        m_periods = periods;
        setDayType(dayType);
    }

    protected boolean matchesDay(Calendar day)
    {
        return matches(m_daysOfPeriod, day.get(Calendar.DAY_OF_MONTH)) && matches(m_periods, day.get(Calendar.MONTH));
    }

    public int getDayType()
    {
        return m_dayType;
    }

    public int[] getDaysOfPeriod()
    {
        return m_daysOfPeriod;
    }

    public int[] getPeriods()
    {
        return m_periods;
    }

    public void setDayType(int dayType) throws com.garsaza.transformer.BadParameterException
    {
        m_dayType = dayType;
    }

    public void setDaysOfPeriod(int[] daysOfPeriod)
    {
        m_daysOfPeriod = daysOfPeriod;
    }

    public void setPeriods(int[] periods)
    {
        m_periods = periods;
    }
}
