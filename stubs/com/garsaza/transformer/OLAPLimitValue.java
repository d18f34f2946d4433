package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPLimitValue,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPLimitValue
    implements com.garsaza.transformer.Transferable
{
    public OLAPLimitValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getColumnIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getDataOPIndex()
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

    public String getMeasureValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOLAPCalcType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOLAPDataOperatorType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOLAPOperatorType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOPTypeIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getRealValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getStringValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getTopIndex()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getTopMeasure()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getUniqueValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setColumnIndex(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDataOPIndex(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDisplayName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMeasureSyntax(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMeasureValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOLAPCalcType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOLAPDataOperatorType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOLAPOperatorType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOPTypeIndex(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRealValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStringValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setTopIndex(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setTopMeasure(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUniqueValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
