package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.Unnamed_OLAPQueryLimitValue_getDataOp,
 * which is not shipped with this project: the data operator code of an OLAP limit value.
 */
public class Unnamed_OLAPQueryLimitValue_getDataOp
    implements java.io.Serializable
{
    private final int m_value;

    public Unnamed_OLAPQueryLimitValue_getDataOp(int value)
    {
        m_value = value;
    }

    public int value()
    {
        return m_value;
    }
}
