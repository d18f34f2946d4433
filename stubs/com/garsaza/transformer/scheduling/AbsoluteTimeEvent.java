package com.garsaza.transformer.scheduling;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.AbsoluteTimeEvent,
 * which is not shipped with this project: an event that fires once, at its date. Once it has
 * fired its status is true and its deletion date is set.
 */
public class AbsoluteTimeEvent
    extends com.garsaza.transformer.scheduling.TimeEvent
{
    private Date m_date;
    private Date m_deletionDate;
    private boolean m_eventStatus;

    AbsoluteTimeEvent(String name, boolean hold, Date date)
    {
        m_name = name;
        m_date = date;
        setHold(hold);
    }

    public java.util.Date getDate()
    {
        return m_date;
    }

    public java.util.Date getDeletionDate()
    {
        return m_deletionDate;
    }

    /**
     * @return true once the event has fired
     */
    public boolean getEventStatus()
    {
        return m_eventStatus;
    }

    /**
     * Marks the event fired at the given time; the stand-in scheduler calls this.
     */
    public void fired(Date when)
    {
        m_eventStatus = true;
        m_deletionDate = when;
        setLastRunTime(when);
    }

    /**
     * Takes whether the event fired, and when, from the stored copy, unless this copy has another
     * date: then the event fires again at the new date.
     */
    void keepStateOf(AbsoluteTimeEvent stored)
    {
        boolean sameDate = m_date == null ? stored.m_date == null : m_date.equals(stored.m_date);
        m_eventStatus = sameDate && stored.m_eventStatus;
        m_deletionDate = sameDate ? stored.m_deletionDate : null;
    }

    public void print()
    {
        System.out.println("AbsoluteTimeEvent " + m_name + " (" + m_identifier + ") at " + m_date + ", hold "
            + getHold() + ", fired " + m_eventStatus);
    }

    public void setDate(java.util.Date date)
    {
        m_date = date;
    }
}
