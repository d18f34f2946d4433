package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPSlicer,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPSlicer
{
    public String getDimensionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDisplayName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getLevelName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getScript()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getUniqueName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
