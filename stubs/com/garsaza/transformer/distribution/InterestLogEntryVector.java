package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.InterestLogEntryVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class InterestLogEntryVector
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.distribution.InterestLogEntry elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
