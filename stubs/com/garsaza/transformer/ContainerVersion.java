package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ContainerVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class ContainerVersion
    extends com.garsaza.transformer.Version
{
    public com.garsaza.transformer.CVersion getCVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getDateCreated()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getDateLastModified()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ExceptionInfoVector getExceptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getExpiration()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHasException()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPublisherRating()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Version getVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExceptions(com.garsaza.transformer.ExceptionInfoVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExpiration(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHasException(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublisherRating(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
