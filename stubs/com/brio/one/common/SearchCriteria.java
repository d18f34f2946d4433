package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.SearchCriteria,
 * which is not shipped with this project: only the members the project calls.
 */
public class SearchCriteria
{
    public SearchCriteria()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setActiveType(byte arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSearchAttribute(byte arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSearchString(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStringSearchType(byte arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
