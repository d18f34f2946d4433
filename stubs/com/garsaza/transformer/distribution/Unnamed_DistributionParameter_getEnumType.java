package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.Unnamed_DistributionParameter_getEnumType,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_DistributionParameter_getEnumType
    implements com.garsaza.transformer.Transferable
{
    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
