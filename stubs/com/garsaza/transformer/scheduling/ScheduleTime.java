package com.garsaza.transformer.scheduling;

import java.util.Calendar;
import java.util.Date;

import com.garsaza.transformer.BadParameterException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTime,
 * which is not shipped with this project: one rule of a recurring event. Each kind says on which
 * days it fires; on such a day it fires at the time of day of the daily start time, and then every
 * interval minutes until the time of day of the daily end time (the end of the day when there is
 * none, or when it is earlier in the day than the start). An interval of 0 or less fires once a
 * day. The years, when given, limit the days further.
 * In every day and month list, -1 (or an empty or null list) means "any".
 */
public abstract class ScheduleTime
    implements com.garsaza.transformer.Transferable
{
    /** The schedule modes that getScheduleMode returns, one per kind. */
    public static final int MODE_DOP = 1;
    public static final int MODE_DOW_WOP = 2;
    public static final int MODE_EVERY = 3;
    public static final int MODE_LAST_OF_TYPE = 4;
    public static final int MODE_FIRST_OF_TYPE = 5;
    public static final int MODE_PERIODLY = 6;
    public static final int MODE_QUARTERLY = 7;
    public static final int MODE_WEEKLY = 8;

    /** How many days ahead a next run is looked for. */
    private static final int DAYS_AHEAD = 800;

    private final int m_scheduleMode;
    private String m_calendarName;
    private int m_interval;
    private Date m_dailyStartTime;
    private Date m_dailyEndTime;
    private int[] m_years;

    protected ScheduleTime(int mode, String calendarName, int interval, Date dailyStartTime,
        Date dailyEndTime, int[] years) throws BadParameterException
    {
        m_scheduleMode = mode;
        m_calendarName = calendarName;
        m_interval = interval;
        m_dailyStartTime = dailyStartTime;
        m_dailyEndTime = dailyEndTime;
        setYears(years);
    }

    public String getCalendarName()
    {
        return m_calendarName;
    }

    public java.util.Date getDailyEndTime()
    {
        return m_dailyEndTime;
    }

    public java.util.Date getDailyStartTime()
    {
        return m_dailyStartTime;
    }

    /**
     * @return the minutes between two runs on the same day
     */
    public int getInterval()
    {
        return m_interval;
    }

    public int getScheduleMode()
    {
        return m_scheduleMode;
    }

    public int[] getYears()
    {
        return m_years;
    }

    public void setCalendarName(String calendarName) throws com.garsaza.transformer.BadParameterException
    {
        m_calendarName = calendarName;
    }

    public void setDailyEndTime(java.util.Date dailyEndTime)
    {
        m_dailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(java.util.Date dailyStartTime)
    {
        m_dailyStartTime = dailyStartTime;
    }

    public void setInterval(int interval)
    {
        m_interval = interval;
    }

    /**
     * @param years the years the rule fires in; each is a year number or -1
     */
    public void setYears(int[] years) throws com.garsaza.transformer.BadParameterException
    {
        for (int i = 0; years != null && i < years.length; i++)
        {
            if (years[i] < -1 || years[i] == 0)
                throw new BadParameterException("invalid year: " + years[i]);
        }
        m_years = years;
    }

    /**
     * True when the rule fires on the day (any time of it).
     */
    protected abstract boolean matchesDay(Calendar day);

    /**
     * The first time after the given one at which this rule fires, or null when it does not fire
     * in the next DAYS_AHEAD days.
     */
    public Date nextRunAfter(Date after)
    {
        Calendar day = Calendar.getInstance();
        day.setTime(after);
        startOfDay(day);
        for (int i = 0; i < DAYS_AHEAD; i++)
        {
            if (matches(m_years, day.get(Calendar.YEAR)) && matchesDay(day))
            {
                Calendar slot = atTimeOf(day, m_dailyStartTime, false);
                Calendar last = atTimeOf(day, m_dailyEndTime, true);
                if (last.before(slot))
                    last = atTimeOf(day, null, true);
                while (!slot.after(last))
                {
                    if (slot.getTime().after(after))
                        return slot.getTime();
                    if (m_interval <= 0)
                        break;
                    slot.add(Calendar.MINUTE, m_interval);
                    if (slot.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR))
                        break;
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return null;
    }

    /**
     * True when the list is "any" (null, empty or holding -1) or holds the value.
     */
    protected static boolean matches(int[] list, int value)
    {
        if (list == null || list.length == 0)
            return true;
        for (int i = 0; i < list.length; i++)
        {
            if (list[i] == -1 || list[i] == value)
                return true;
        }
        return false;
    }

    protected static void startOfDay(Calendar c)
    {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The day at the time of day of the given date; without a date, the start of the day, or its
     * last minute when endOfDay is set.
     */
    private static Calendar atTimeOf(Calendar day, Date timeOfDay, boolean endOfDay)
    {
        Calendar c = (Calendar) day.clone();
        if (timeOfDay == null)
        {
            if (endOfDay)
            {
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
            }
            return c;
        }
        Calendar t = Calendar.getInstance();
        t.setTime(timeOfDay);
        c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, t.get(Calendar.SECOND));
        return c;
    }
}
