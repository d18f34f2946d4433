package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.Unnamed_OLAPQueryLimitValue_getDataOp,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_OLAPQueryLimitValue_getDataOp
{
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
