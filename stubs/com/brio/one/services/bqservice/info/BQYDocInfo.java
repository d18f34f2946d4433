package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.BQYDocInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class BQYDocInfo
{
    public BQYDocInfo()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getInitialTCSection()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getInstanceId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isOpenSuccessful()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
