package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Query,
 * which is not shipped with this project: only the members the project calls.
 */
public class Query
    implements com.garsaza.transformer.Transferable
{
    public Query()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addKeyword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBrowsable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCaseSensitive(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setClientFilename(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setContainerType(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEndCreationDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExpired(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExpired(Boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setKeywordsANDing(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLookForSubtypes(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxJobRuns(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxVersions(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaType(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaTypes(java.util.Vector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOwner(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRecursive(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setResolveLinks(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStartCreationDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
