package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionDestination,
 * which is not shipped with this project: only the members the project calls.
 */
public class DistributionDestination
    implements com.garsaza.transformer.Transferable
{
    public DistributionDestination(com.garsaza.transformer.distribution.DistributionType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DistributionDestination(com.garsaza.transformer.distribution.DistributionType arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.distribution.DistributionParameter getAddress()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.distribution.DistributionType getDistributionType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Enumeration getParameters()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
