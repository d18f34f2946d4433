package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SuperQueryInterestLogCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class SuperQueryInterestLogCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    public SuperQueryInterestLogCommand(com.garsaza.transformer.distribution.SuperInterestLogQuery arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
