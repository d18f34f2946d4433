package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPSlicerContainer,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPSlicerContainer
{
    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPSlicer getSlicer()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
