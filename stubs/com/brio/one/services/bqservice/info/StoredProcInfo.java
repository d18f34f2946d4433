package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.StoredProcInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class StoredProcInfo
{
    public com.brio.one.services.bqservice.info.StoredProcParam[] getParamList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getStoredProcName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSectionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
