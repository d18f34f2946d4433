package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionHeader,
 * which is not shipped with this project: only the members the project calls.
 */
public class DistributionHeader
    implements com.garsaza.transformer.Transferable
{
    public DistributionHeader()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DistributionHeader(com.garsaza.transformer.distribution.DistributionDestination[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DistributionHeader(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DistributionHeader(String arg0, com.garsaza.transformer.distribution.DistributionDestination[] arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addDestination(com.garsaza.transformer.distribution.DistributionDestination arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void clearDestinations()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Enumeration getDestinations()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSubject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeDestination(com.garsaza.transformer.distribution.DistributionDestination arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubject(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
