package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.QueryInterestLogCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class QueryInterestLogCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    public QueryInterestLogCommand(com.garsaza.transformer.distribution.InterestLogQuery arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
