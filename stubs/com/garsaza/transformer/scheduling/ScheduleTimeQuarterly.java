package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeQuarterly,
 * which is not shipped with this project: a rule that fires on one day of each calendar quarter
 * (1 for the first day of January, April, July and October). The day type is kept as given.
 */
public class ScheduleTimeQuarterly
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    private int m_dayOfQuarter;
    private int m_day;

    public ScheduleTimeQuarterly(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime,
        int[] years, int dayOfQuarter, int day) throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_QUARTERLY, calendarName, interval, dailyStartTime, dailyEndTime, years);
        setDayOfQuarter(dayOfQuarter);
        setDay(day);
    }

    protected boolean matchesDay(Calendar day)
    {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.MONTH, day.get(Calendar.MONTH) / 3 * 3);
        return day.get(Calendar.DAY_OF_YEAR) - first.get(Calendar.DAY_OF_YEAR) + 1 == m_dayOfQuarter;
    }

    public int getDay()
    {
        return m_day;
    }

    public int getDayOfQuarter()
    {
        return m_dayOfQuarter;
    }

    public void setDay(int day) throws com.garsaza.transformer.BadParameterException
    {
        m_day = day;
    }

    /**
     * @param dayOfQuarter 1 to 92
     */
    public void setDayOfQuarter(int dayOfQuarter) throws com.garsaza.transformer.BadParameterException
    {
        if (dayOfQuarter < 1 || dayOfQuarter > 92)
            throw new BadParameterException("invalid day of quarter: " + dayOfQuarter);
        m_dayOfQuarter = dayOfQuarter;
    }
}
