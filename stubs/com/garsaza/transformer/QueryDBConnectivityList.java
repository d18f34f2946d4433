package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.QueryDBConnectivityList,
 * which is not shipped with this project: only the members the project calls.
 */
public class QueryDBConnectivityList
    implements com.garsaza.transformer.Transferable
{
    public QueryDBConnectivityList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.QueryDBConnectivity arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElements(com.garsaza.transformer.QueryDBConnectivity[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.QueryDBConnectivity elementAt(int arg0)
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
