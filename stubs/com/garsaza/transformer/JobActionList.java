package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobActionList,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobActionList
    implements com.garsaza.transformer.Transferable
{
    public JobActionList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.JobAction arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobAction elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobActionList getActionsByCycleNumber(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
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
