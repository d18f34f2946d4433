package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataSource,
 * which is not shipped with this project: only the members the project calls.
 */
public class DataSource
    extends com.garsaza.transformer.Persistent
{
    public com.garsaza.transformer.DatabaseServer getDBServer()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBServer(com.garsaza.transformer.DatabaseServer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
