package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.InterestLogQuery,
 * which is not shipped with this project: only the members the project calls.
 */
public class InterestLogQuery
    implements com.garsaza.transformer.Transferable
{
    public InterestLogQuery(int arg0, java.util.Date arg1, java.util.Date arg2, int arg3)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public InterestLogQuery(String arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
