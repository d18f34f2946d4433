package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Keywords,
 * which is not shipped with this project: only the members the project calls.
 */
public class Keywords
    implements com.garsaza.transformer.Transferable
{
    public void addElement(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String elementAt(int arg0)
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
