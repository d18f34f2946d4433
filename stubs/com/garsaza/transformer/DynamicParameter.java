package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DynamicParameter,
 * which is not shipped with this project: only the members the project calls.
 */
public class DynamicParameter
    implements com.garsaza.transformer.Transferable
{
    public Object elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
