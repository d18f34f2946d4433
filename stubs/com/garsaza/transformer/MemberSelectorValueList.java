package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MemberSelectorValueList,
 * which is not shipped with this project: only the members the project calls.
 */
public class MemberSelectorValueList
    implements com.garsaza.transformer.Transferable
{
    public MemberSelectorValueList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.MemberSelectorValue arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElementAt(int arg0, com.garsaza.transformer.MemberSelectorValue arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElements(com.garsaza.transformer.MemberSelectorValue[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MemberSelectorValue elementAt(int arg0)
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
