package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimePeriodly,
 * which is not shipped with this project: a rule that fires on one day of the month (1 for the
 * first, -1 for any) in given months (0 for January). The day type is kept as given.
 */
public class ScheduleTimePeriodly
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    private int m_dayOfPeriod;
    private int m_day;
    private int[] m_periods;

    public ScheduleTimePeriodly(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime,
        int[] years, int dayOfPeriod, int day, int[] periods) throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_PERIODLY, calendarName, interval, dailyStartTime, dailyEndTime, years);
        setDayOfPeriod(dayOfPeriod);
        setDay(day);
        m_periods = periods;
    }

    protected boolean matchesDay(Calendar day)
    {
        return (m_dayOfPeriod == -1 || day.get(Calendar.DAY_OF_MONTH) == m_dayOfPeriod)
            && matches(m_periods, day.get(Calendar.MONTH));
    }

    public int getDay()
    {
        return m_day;
    }

    public int getDayOfPeriod()
    {
        return m_dayOfPeriod;
    }

    public int[] getPeriods()
    {
        return m_periods;
    }

    public void setDay(int day) throws com.garsaza.transformer.BadParameterException
    {
        m_day = day;
    }

    /**
     * @param dayOfPeriod 1 to 31, or -1
     */
    public void setDayOfPeriod(int dayOfPeriod) throws com.garsaza.transformer.BadParameterException
    {
        if (dayOfPeriod != -1 && (dayOfPeriod < 1 || dayOfPeriod > 31))
            throw new BadParameterException("invalid day of period: " + dayOfPeriod);
        m_dayOfPeriod = dayOfPeriod;
    }

    public void setPeriods(int[] periods)
    {
        m_periods = periods;
    }
}
