package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SuperQueryInterestLogCommand,
 * which is not shipped with this project: finds the interest log entries of a query over the
 * logs of given users, oldest first, as QueryInterestLogCommand does. A user other than the
 * administrator finds only the entries of their own log.
 */
public class SuperQueryInterestLogCommand
    extends com.garsaza.transformer.distribution.QueryInterestLogCommand
{
    public SuperQueryInterestLogCommand(com.garsaza.transformer.distribution.SuperInterestLogQuery query)
    {
        super(query);
    }
}
