package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.AbsoluteTimeEvent,
 * which is not shipped with this project: only the members the project calls.
 */
public class AbsoluteTimeEvent
    extends com.garsaza.transformer.Event
{
    public java.util.Date getDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getDeletionDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getEventStatus()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
