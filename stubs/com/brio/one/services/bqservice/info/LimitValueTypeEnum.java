package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.LimitValueTypeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class LimitValueTypeEnum
{
    private String m_name;

    private LimitValueTypeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final LimitValueTypeEnum LIMITVALUETYPE_AVAILABLE = new LimitValueTypeEnum("LIMITVALUETYPE_AVAILABLE");
    public static final LimitValueTypeEnum LIMITVALUETYPE_CUSTOM = new LimitValueTypeEnum("LIMITVALUETYPE_CUSTOM");
    public static final LimitValueTypeEnum LIMITVALUETYPE_NONE = new LimitValueTypeEnum("LIMITVALUETYPE_NONE");
    public static final LimitValueTypeEnum LIMITVALUETYPE_SQL = new LimitValueTypeEnum("LIMITVALUETYPE_SQL");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
