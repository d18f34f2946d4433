package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPLimitValueList,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPLimitValueList
    implements com.garsaza.transformer.Transferable
{
    public OLAPLimitValueList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.OLAPLimitValue arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElementAt(int arg0, com.garsaza.transformer.OLAPLimitValue arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElements(com.garsaza.transformer.OLAPLimitValue[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.OLAPLimitValue elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAllElements()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeElementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
