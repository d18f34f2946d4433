package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPCalcTypeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPCalcTypeEnum
{
    private String m_name;

    private OLAPCalcTypeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final OLAPCalcTypeEnum CALCTYPE_UNDEFINED = new OLAPCalcTypeEnum("CALCTYPE_UNDEFINED");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
