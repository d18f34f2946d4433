package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.UserAttribute,
 * which is not shipped with this project: only the members the project calls.
 */
public class UserAttribute
    implements com.garsaza.transformer.Transferable
{
    public UserAttribute()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.Attribute arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Attribute elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Attribute findAttribute(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAllElements()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAttribute(com.garsaza.transformer.Attribute arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
