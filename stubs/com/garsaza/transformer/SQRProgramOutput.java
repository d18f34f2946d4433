package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgramOutput,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQRProgramOutput
    extends com.garsaza.transformer.ControlledContainer
{
    public java.util.Vector getDataContainers()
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

    public com.garsaza.transformer.CVersion getParentVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPublisherRating()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Vector getVersionedSPF()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublisherRating(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
