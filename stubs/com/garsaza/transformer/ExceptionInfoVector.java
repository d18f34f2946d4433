package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ExceptionInfoVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class ExceptionInfoVector
    implements com.garsaza.transformer.Transferable
{
    public ExceptionInfoVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.ExceptionInfo arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ExceptionInfo elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
