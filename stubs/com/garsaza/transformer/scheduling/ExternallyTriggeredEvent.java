package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ExternallyTriggeredEvent,
 * which is not shipped with this project: only the members the project calls.
 */
public class ExternallyTriggeredEvent
    extends com.garsaza.transformer.Event
{
    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getTriggerDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setTriggerDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
