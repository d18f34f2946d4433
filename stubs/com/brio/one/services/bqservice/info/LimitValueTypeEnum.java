package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.LimitValueTypeEnum,
 * which is not shipped with this project: where the values of a query limit come from.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class LimitValueTypeEnum
    extends com.garsaza.transformer.StandInEnum
{
    private int m_value;

    private LimitValueTypeEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final LimitValueTypeEnum LIMITVALUETYPE_NONE = new LimitValueTypeEnum("LIMITVALUETYPE_NONE", 0);
    public static final LimitValueTypeEnum LIMITVALUETYPE_AVAILABLE = new LimitValueTypeEnum("LIMITVALUETYPE_AVAILABLE", 1);
    public static final LimitValueTypeEnum LIMITVALUETYPE_CUSTOM = new LimitValueTypeEnum("LIMITVALUETYPE_CUSTOM", 2);
    public static final LimitValueTypeEnum LIMITVALUETYPE_SQL = new LimitValueTypeEnum("LIMITVALUETYPE_SQL", 3);

    public int value()
    {
        return m_value;
    }
}
