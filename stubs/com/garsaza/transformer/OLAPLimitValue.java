package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPLimitValue,
 * which is not shipped with this project: one value of an OLAP limit, as a query job cycle keeps it.
 */
public class OLAPLimitValue
    implements com.garsaza.transformer.Transferable
{
    private int m_columnIndex;
    private int m_dataOPIndex;
    private String m_displayName;
    private String m_measureSyntax;
    private String m_measureValue;
    private int m_oLAPCalcType;
    private int m_oLAPDataOperatorType;
    private int m_oLAPOperatorType;
    private int m_oPTypeIndex;
    private String m_realValue;
    private String m_stringValue;
    private int m_topIndex;
    private String m_topMeasure;
    private String m_uniqueValue;

    public OLAPLimitValue()
    {
    }

    public int getColumnIndex()
    {
        return m_columnIndex;
    }

    public int getDataOPIndex()
    {
        return m_dataOPIndex;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public String getMeasureSyntax()
    {
        return m_measureSyntax;
    }

    public String getMeasureValue()
    {
        return m_measureValue;
    }

    public int getOLAPCalcType()
    {
        return m_oLAPCalcType;
    }

    public int getOLAPDataOperatorType()
    {
        return m_oLAPDataOperatorType;
    }

    public int getOLAPOperatorType()
    {
        return m_oLAPOperatorType;
    }

    public int getOPTypeIndex()
    {
        return m_oPTypeIndex;
    }

    public String getRealValue()
    {
        return m_realValue;
    }

    public String getStringValue()
    {
        return m_stringValue;
    }

    public int getTopIndex()
    {
        return m_topIndex;
    }

    public String getTopMeasure()
    {
        return m_topMeasure;
    }

    public String getUniqueValue()
    {
        return m_uniqueValue;
    }

    public void setColumnIndex(int arg0)
    {
        m_columnIndex = arg0;
    }

    public void setDataOPIndex(int arg0)
    {
        m_dataOPIndex = arg0;
    }

    public void setDisplayName(String arg0)
    {
        m_displayName = arg0;
    }

    public void setMeasureSyntax(String arg0)
    {
        m_measureSyntax = arg0;
    }

    public void setMeasureValue(String arg0)
    {
        m_measureValue = arg0;
    }

    public void setOLAPCalcType(int arg0)
    {
        m_oLAPCalcType = arg0;
    }

    public void setOLAPDataOperatorType(int arg0)
    {
        m_oLAPDataOperatorType = arg0;
    }

    public void setOLAPOperatorType(int arg0)
    {
        m_oLAPOperatorType = arg0;
    }

    public void setOPTypeIndex(int arg0)
    {
        m_oPTypeIndex = arg0;
    }

    public void setRealValue(String arg0)
    {
        m_realValue = arg0;
    }

    public void setStringValue(String arg0)
    {
        m_stringValue = arg0;
    }

    public void setTopIndex(int arg0)
    {
        m_topIndex = arg0;
    }

    public void setTopMeasure(String arg0)
    {
        m_topMeasure = arg0;
    }

    public void setUniqueValue(String arg0)
    {
        m_uniqueValue = arg0;
    }
}
