package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OutputCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class OutputCollection
    implements com.garsaza.transformer.Transferable
{
    public java.util.Enumeration elements()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.CVersion generatedBy()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getCanHaveException()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ExceptionInfoVector getExceptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHasException()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getMember(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPublisherRating()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getRunStatus()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isEmpty()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCanHaveException(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublisherRating(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
