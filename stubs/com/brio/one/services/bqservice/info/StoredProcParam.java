package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.StoredProcParam,
 * which is not shipped with this project: only the members the project calls.
 */
public class StoredProcParam
{
    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPosition()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
