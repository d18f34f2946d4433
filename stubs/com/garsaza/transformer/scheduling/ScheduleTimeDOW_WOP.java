package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP,
 * which is not shipped with this project: a rule that fires on given days of the week (1 for
 * Sunday) of given weeks of the month (1 for the first seven days) in given months (0 for
 * January).
 */
public class ScheduleTimeDOW_WOP
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    private int[] m_daysOfWeek;
    private int[] m_weeksOfPeriod;
    private int[] m_periods;

    public ScheduleTimeDOW_WOP(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime,
        int[] years, int[] daysOfWeek, int[] weeksOfPeriod, int[] periods)
        throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_DOW_WOP, calendarName, interval, dailyStartTime, dailyEndTime, years);
        setDaysOfWeek(daysOfWeek);
        m_weeksOfPeriod = weeksOfPeriod;
        m_periods = periods;
    }

    protected boolean matchesDay(Calendar day)
    {
        return matches(m_daysOfWeek, day.get(Calendar.DAY_OF_WEEK))
            && matches(m_weeksOfPeriod, day.get(Calendar.DAY_OF_WEEK_IN_MONTH))
            && matches(m_periods, day.get(Calendar.MONTH));
    }

    public int[] getDaysOfWeek()
    {
        return m_daysOfWeek;
    }

    public int[] getPeriods()
    {
        return m_periods;
    }

    public int[] getWeeksOfPeriod()
    {
        return m_weeksOfPeriod;
    }

    /**
     * @param daysOfWeek each 1 (Sunday) to 7, or -1
     */
    public void setDaysOfWeek(int[] daysOfWeek) throws com.garsaza.transformer.BadParameterException
    {
        for (int i = 0; daysOfWeek != null && i < daysOfWeek.length; i++)
        {
            if (daysOfWeek[i] != -1 && (daysOfWeek[i] < 1 || daysOfWeek[i] > 7))
                throw new BadParameterException("invalid day of week: " + daysOfWeek[i]);
        }
        m_daysOfWeek = daysOfWeek;
    }

    public void setPeriods(int[] periods)
    {
        m_periods = periods;
    }

    public void setWeeksOfPeriod(int[] weeksOfPeriod)
    {
        m_weeksOfPeriod = weeksOfPeriod;
    }
}
