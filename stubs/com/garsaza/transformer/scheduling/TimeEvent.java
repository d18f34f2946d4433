package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.TimeEvent,
 * which is not shipped with this project: only the members the project calls.
 */
public class TimeEvent
    implements com.garsaza.transformer.Transferable
{
    public boolean getHold()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHold(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
