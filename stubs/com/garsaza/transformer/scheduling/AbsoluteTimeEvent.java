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
