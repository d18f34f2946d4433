package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.RecurringTimeEvent,
 * which is not shipped with this project: only the members the project calls.
 */
public class RecurringTimeEvent
    extends com.garsaza.transformer.Event
{
    public java.util.Date CalculateNextRunAfter(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getNextRunTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.ScheduleTime[] getScheduleTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setNextRunTime(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
