package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPSelectedMember,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPSelectedMember
{
    public String getDisplayName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getLinkString()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMemberName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getNextPrevCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getSelectionType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSeriesName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSubsetExpression()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isExcluded()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isIgnored()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSubstMemberName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
