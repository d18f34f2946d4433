package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.PublisherRating,
 * which is not shipped with this project: only the members the project calls.
 */
public class PublisherRating
    implements com.garsaza.transformer.Transferable
{
    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniContainer getIcon()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIcon(com.garsaza.transformer.MiniContainer arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
