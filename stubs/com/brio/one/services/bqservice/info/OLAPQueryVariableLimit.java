package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPQueryVariableLimit,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPQueryVariableLimit
{
    public com.brio.one.services.bqservice.info.APICodeEnum getAPICode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDimensionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHierarchyName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsMeasure()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsSide()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsTop()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getItemName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPQueryLimitValue[] getLimitValueList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
