package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.HTMLLayoutFile,
 * which is not shipped with this project: only the members the project calls.
 */
public class HTMLLayoutFile
    implements com.garsaza.transformer.Transferable
{
    public void addElement(com.garsaza.transformer.DataContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier getHTMLFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAllElements()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeHTMLLayoutFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHTMLFile(com.garsaza.transformer.DataContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
