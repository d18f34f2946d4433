package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.InputFiles,
 * which is not shipped with this project: only the members the project calls.
 */
public class InputFiles
    implements com.garsaza.transformer.Transferable
{
    public void addElement(com.garsaza.transformer.DataContainer arg0, boolean arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.DataContainer elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAllElements()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeElement(com.garsaza.transformer.DataContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
