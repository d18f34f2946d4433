package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.GetDistributionTypeCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetDistributionTypeCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    public GetDistributionTypeCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
