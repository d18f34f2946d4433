package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.InterestLogEntry,
 * which is not shipped with this project: only the members the project calls.
 */
public class InterestLogEntry
    implements com.garsaza.transformer.Transferable
{
    public String getErrorMessage()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getEventName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getFailureStatus()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.User getUser()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
