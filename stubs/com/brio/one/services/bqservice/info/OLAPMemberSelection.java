package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPMemberSelection,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPMemberSelection
{
    public int getAxis()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDimensionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPSelectedMember[] getSelectedMemberList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isVariable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
