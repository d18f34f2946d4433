package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryOutputCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQueryOutputCollection
    extends com.garsaza.transformer.ControlledContainer
{
    public java.util.ArrayList getAllPrimaryMembers()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getBQY()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getHTMLFrame()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.QueryDBConnectivityList getQueryDBConnectivity()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getThinClientView()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQueryDBConnectivity(com.garsaza.transformer.QueryDBConnectivityList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setThinClientView(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
