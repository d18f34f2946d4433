package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPQueryLimitValue,
 * which is not shipped with this project: one value of an OLAP limit. The stand-in query
 * engine's documents give a value by its name only: the name is also its unique and display
 * name, and the measure and top-N parts are empty.
 */
public class OLAPQueryLimitValue
    implements java.io.Serializable
{
    private final String m_value;
    private final OLAPOperatorTypeEnum m_opType;

    public OLAPQueryLimitValue(String value, OLAPOperatorTypeEnum opType)
    {
        m_value = value;
        m_opType = opType;
    }

    public long getColumnIndex()
    {
        return 0;
    }

    /**
     * None: the plain documents carry no data operator.
     */
    public com.brio.one.services.bqservice.info.Unnamed_OLAPQueryLimitValue_getDataOp getDataOp()
    {
        return null;
    }

    public long getDataOpIndex()
    {
        return 0;
    }

    public String getDisplayName()
    {
        return m_value;
    }

    public String getMeasureSyntax()
    {
        return "";
    }

    public double getMeasureValue()
    {
        return 0;
    }

    public com.brio.one.services.bqservice.info.OLAPOperatorTypeEnum getOpType()
    {
        return m_opType;
    }

    public long getOpTypeIndex()
    {
        return m_opType.value();
    }

    public float getRealValue()
    {
        return 0;
    }

    public String getStrUniqueValue()
    {
        return m_value;
    }

    public String getStrValue()
    {
        return m_value;
    }

    public long getTopIndex()
    {
        return 0;
    }

    public String getTopMeasure()
    {
        return "";
    }
}
