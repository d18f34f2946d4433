package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPCalcTypeEnum,
 * which is not shipped with this project: the calculation type of an OLAP limit value.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class OLAPCalcTypeEnum
    extends com.garsaza.transformer.StandInEnum
{
    private int m_value;

    private OLAPCalcTypeEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final OLAPCalcTypeEnum CALCTYPE_UNDEFINED = new OLAPCalcTypeEnum("CALCTYPE_UNDEFINED", 0);

    public int value()
    {
        return m_value;
    }
}
