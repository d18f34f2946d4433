package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Attribute,
 * which is not shipped with this project: only the members the project calls.
 */
public class Attribute
    implements com.garsaza.transformer.Transferable
{
    public Attribute(String arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
