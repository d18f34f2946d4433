package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Container,
 * which is not shipped with this project: only the members the project calls.
 */
public class Container
    extends com.garsaza.transformer.Persistent
{
    public java.util.Date getDateCreated()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getExpiration()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Group getGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExpiration(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
