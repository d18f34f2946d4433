package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.QueryDBConnectivity,
 * which is not shipped with this project: only the members the project calls.
 */
public class QueryDBConnectivity
    implements com.garsaza.transformer.Transferable
{
    public QueryDBConnectivity()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDBUsername()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier getOCE()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.UserPromptForPassEnum getPromptForUserPass()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getQuery()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getQueryType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBPassword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBUsername(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOCE(com.garsaza.transformer.Identifier arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPromptForUserPass(com.garsaza.transformer.UserPromptForPassEnum arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQuery(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQueryType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
