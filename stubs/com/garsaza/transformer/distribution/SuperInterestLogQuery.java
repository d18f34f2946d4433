package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SuperInterestLogQuery,
 * which is not shipped with this project: only the members the project calls.
 */
public class SuperInterestLogQuery
    implements com.garsaza.transformer.Transferable
{
    public SuperInterestLogQuery(int arg0, java.util.Date arg1, java.util.Date arg2, com.garsaza.transformer.MiniUserVector arg3)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
