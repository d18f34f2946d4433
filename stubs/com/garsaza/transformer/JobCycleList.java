package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobCycleList,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobCycleList
    implements com.garsaza.transformer.Transferable
{
    public JobCycleList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.JobCycle arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobCycle elementAt(int arg0)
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
