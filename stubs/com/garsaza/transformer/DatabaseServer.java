package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DatabaseServer,
 * which is not shipped with this project: only the members the project calls.
 */
public class DatabaseServer
    extends com.garsaza.transformer.Persistent
{
    public String getAppUsername()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Database getDBType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Host getHost()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPort()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAppPassword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAppUsername(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBType(com.garsaza.transformer.Database arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHost(com.garsaza.transformer.Host arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPort(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
