package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.AsyncJobLogEntry,
 * which is not shipped with this project: only the members the project calls.
 */
public class AsyncJobLogEntry
    extends com.garsaza.transformer.distribution.InterestLogEntry
{
    public String getOutputContainerUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getStartTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getStopTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
