package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ResultVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class ResultVector
    implements com.garsaza.transformer.Transferable
{
    public void append(com.garsaza.transformer.ResultVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
