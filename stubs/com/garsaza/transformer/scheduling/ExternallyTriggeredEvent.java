package com.garsaza.transformer.scheduling;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ExternallyTriggeredEvent,
 * which is not shipped with this project: an event that fires when a client triggers it. A held
 * event records the trigger date but runs no tasks.
 */
public class ExternallyTriggeredEvent
    extends com.garsaza.transformer.Event
{
    private Date m_triggerDate;
    private boolean m_hold;

    ExternallyTriggeredEvent(String name, String description, boolean hold)
    {
        m_name = name;
        m_description = description;
        m_hold = hold;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * True when a trigger runs no tasks.
     */
    public boolean isHeld()
    {
        return m_hold;
    }

    public java.util.Date getTriggerDate()
    {
        return m_triggerDate;
    }

    public void print()
    {
        System.out.println("ExternallyTriggeredEvent " + m_name + " (" + m_identifier + "), triggered "
            + m_triggerDate);
    }

    public void setTriggerDate(java.util.Date triggerDate)
    {
        m_triggerDate = triggerDate;
    }
}
