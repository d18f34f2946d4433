package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQuerySectionList,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQuerySectionList
    implements com.garsaza.transformer.Transferable
{
    public void addElement(com.garsaza.transformer.BrioQuerySectionInfo arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.BrioQuerySectionInfo elementAt(int arg0)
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
