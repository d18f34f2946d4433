package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.TimeEvent,
 * which is not shipped with this project: an event that fires at a time. While it is on hold the
 * stand-in scheduler does not fire it.
 */
public abstract class TimeEvent
    extends com.garsaza.transformer.Event
{
    private boolean m_hold;

    public boolean getHold()
    {
        return m_hold;
    }

    public void setHold(boolean hold)
    {
        m_hold = hold;
    }
}
