package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryDocumentVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQueryDocumentVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public com.garsaza.transformer.BrioQuerySectionList getBrioQuerySectionList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getClientFilename()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getFileSize()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.QueryDBConnectivityList getQueryDBConnectivity()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBrioQuerySectionList(com.garsaza.transformer.BrioQuerySectionList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setClientFilename(String arg0) throws com.garsaza.transformer.InvalidNameException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setData(java.io.File arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQueryDBConnectivity(com.garsaza.transformer.QueryDBConnectivityList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
