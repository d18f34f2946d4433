package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ParamVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class ParamVector
    implements com.garsaza.transformer.Transferable
{
    public ParamVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.Param arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Param elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAllElements()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
