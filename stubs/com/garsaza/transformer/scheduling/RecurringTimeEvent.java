package com.garsaza.transformer.scheduling;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.RecurringTimeEvent,
 * which is not shipped with this project: an event that fires again and again, at the times of
 * its rules that fall between its begin and end dates. One that waits for an externally
 * triggered event fires at such a time only if that event was triggered since it last fired.
 */
public class RecurringTimeEvent
    extends com.garsaza.transformer.scheduling.TimeEvent
{
    private ScheduleTime[] m_scheduleTime;
    private Date m_nextRunTime;
    private ExternallyTriggeredEvent m_trigger;

    RecurringTimeEvent(String name, String description, ScheduleTime[] times, boolean hold, Date begin, Date end,
        ExternallyTriggeredEvent trigger)
    {
        m_name = name;
        m_description = description;
        m_scheduleTime = times;
        m_beginDate = begin;
        m_endDate = end;
        m_trigger = trigger;
        setHold(hold);
        CalculateNextRunAfter(new Date());
    }

    /**
     * Sets the next run time to the first time after the given one at which a rule fires within
     * the begin and end dates, and returns it; null when there is none.
     */
    public java.util.Date CalculateNextRunAfter(java.util.Date after)
    {
        if (m_beginDate != null && after.before(m_beginDate))
            after = new Date(m_beginDate.getTime() - 1);
        Date next = null;
        for (int i = 0; m_scheduleTime != null && i < m_scheduleTime.length; i++)
        {
            Date d = m_scheduleTime[i] == null ? null : m_scheduleTime[i].nextRunAfter(after);
            if (d != null && (next == null || d.before(next)))
                next = d;
        }
        if (next != null && m_endDate != null && next.after(m_endDate))
            next = null;
        m_nextRunTime = next;
        return next;
    }

    public String getName()
    {
        return m_name;
    }

    public java.util.Date getNextRunTime()
    {
        return m_nextRunTime;
    }

    public com.garsaza.transformer.scheduling.ScheduleTime[] getScheduleTime()
    {
        return m_scheduleTime;
    }

    /**
     * The externally triggered event this one waits for, or null.
     */
    public ExternallyTriggeredEvent getTrigger()
    {
        return m_trigger;
    }

    /**
     * Keeps the stored copy's last run when this copy's is older, and its next run time when this
     * copy's is not after the last run (an out-of-date copy would fire the event again).
     */
    void keepStateOf(RecurringTimeEvent stored)
    {
        Date last = stored.getLastRunTime();
        if (last != null && (getLastRunTime() == null || getLastRunTime().before(last)))
            setLastRunTime(last);
        if (getLastRunTime() != null && m_nextRunTime != null && !m_nextRunTime.after(getLastRunTime()))
            m_nextRunTime = stored.m_nextRunTime;
    }

    public void print()
    {
        System.out.println("RecurringTimeEvent " + m_name + " (" + m_identifier + "), next run " + m_nextRunTime
            + ", hold " + getHold());
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setNextRunTime(java.util.Date nextRunTime)
    {
        m_nextRunTime = nextRunTime;
    }
}
