package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeWeekly,
 * which is not shipped with this project: a rule that fires on one day of every week (1 for
 * Sunday to 7, -1 for every day). The day type is kept as given.
 */
public class ScheduleTimeWeekly
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    private int m_dayOfWeek;
    private int m_day;

    public ScheduleTimeWeekly(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime,
        int[] years, int dayOfWeek, int day) throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_WEEKLY, calendarName, interval, dailyStartTime, dailyEndTime, years);
        setDayOfWeek(dayOfWeek);
        setDay(day);
    }

    protected boolean matchesDay(Calendar day)
    {
        return m_dayOfWeek == -1 || day.get(Calendar.DAY_OF_WEEK) == m_dayOfWeek;
    }

    public int getDay()
    {
        return m_day;
    }

    public int getDayOfWeek()
    {
        return m_dayOfWeek;
    }

    public void setDay(int day) throws com.garsaza.transformer.BadParameterException
    {
        m_day = day;
    }

    /**
     * @param dayOfWeek 1 (Sunday) to 7, or -1
     */
    public void setDayOfWeek(int dayOfWeek) throws com.garsaza.transformer.BadParameterException
    {
        if (dayOfWeek != -1 && (dayOfWeek < 1 || dayOfWeek > 7))
            throw new BadParameterException("invalid day of week: " + dayOfWeek);
        m_dayOfWeek = dayOfWeek;
    }
}
