package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Product,
 * which is not shipped with this project: only the members the project calls.
 */
public class Product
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

    public String getPrimaryOutputFileFormat()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
