package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeEvery,
 * which is not shipped with this project: a rule that fires every N days (repeat type 0), weeks
 * (1) or months (2), counted from the day of the daily start time; any other repeat type counts
 * days.
 */
public class ScheduleTimeEvery
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    public static final int REPEAT_DAYS = 0;
    public static final int REPEAT_WEEKS = 1;
    public static final int REPEAT_MONTHS = 2;

    private int m_repeatInterval;
    private int m_repeatType;

    public ScheduleTimeEvery(String calendarName, int interval, Date dailyStartTime, Date dailyEndTime, int[] years,
        int repeatInterval, int repeatType) throws com.garsaza.transformer.BadParameterException
    {
        super(MODE_EVERY, calendarName, interval, dailyStartTime, dailyEndTime, years);
        setRepeatInterval(repeatInterval);
        setRepeatType(repeatType);
    }

    protected boolean matchesDay(Calendar day)
    {
        Calendar first = Calendar.getInstance();
        if (getDailyStartTime() != null)
            first.setTime(getDailyStartTime());
        startOfDay(first);
        if (day.before(first))
            return false;
        if (m_repeatType == REPEAT_MONTHS)
        {
            int months = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH)
                - first.get(Calendar.MONTH);
            return day.get(Calendar.DAY_OF_MONTH) == first.get(Calendar.DAY_OF_MONTH) && months % m_repeatInterval == 0;
        }
        long days = Math.round((day.getTimeInMillis() - first.getTimeInMillis()) / 86400000.0);
        int step = m_repeatType == REPEAT_WEEKS ? 7 * m_repeatInterval : m_repeatInterval;
        return days % step == 0;
    }

    public int getRepeatInterval()
    {
        return m_repeatInterval;
    }

    public int getRepeatType()
    {
        return m_repeatType;
    }

    /**
     * @param repeatInterval 1 or more
     */
    public void setRepeatInterval(int repeatInterval) throws com.garsaza.transformer.BadParameterException
    {
        if (repeatInterval < 1)
            throw new BadParameterException("invalid repeat interval: " + repeatInterval);
        m_repeatInterval = repeatInterval;
    }

    public void setRepeatType(int repeatType) throws com.garsaza.transformer.BadParameterException
    {
        m_repeatType = repeatType;
    }
}
