package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPQueryLimitValue,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPQueryLimitValue
{
    public long getColumnIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.Unnamed_OLAPQueryLimitValue_getDataOp getDataOp()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getDataOpIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDisplayName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMeasureSyntax()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public double getMeasureValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPOperatorTypeEnum getOpType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getOpTypeIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public float getRealValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getStrUniqueValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getStrValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getTopIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getTopMeasure()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
