package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionParameter,
 * which is not shipped with this project: only the members the project calls.
 */
public class DistributionParameter
    implements com.garsaza.transformer.Transferable
{
    public void clearValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.distribution.Unnamed_DistributionParameter_getEnumType getEnumType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getRequired()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
