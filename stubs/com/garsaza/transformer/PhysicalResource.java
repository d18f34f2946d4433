package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.PhysicalResource,
 * which is not shipped with this project: only the members the project calls.
 */
public class PhysicalResource
    extends com.garsaza.transformer.Persistent
{
    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
