package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPOperatorTypeEnum,
 * which is not shipped with this project: the operator of an OLAP limit value.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class OLAPOperatorTypeEnum
    extends com.garsaza.transformer.StandInEnum
{
    private int m_value;

    private OLAPOperatorTypeEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERS = new OLAPOperatorTypeEnum("OPTYPE_SELECTMEMBERS", 0);
    public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERSFROMDB = new OLAPOperatorTypeEnum("OPTYPE_SELECTMEMBERSFROMDB", 1);
    public static final OLAPOperatorTypeEnum OPTYPE_SELECTBYMEASURE = new OLAPOperatorTypeEnum("OPTYPE_SELECTBYMEASURE", 2);
    public static final OLAPOperatorTypeEnum OPTYPE_TOPN = new OLAPOperatorTypeEnum("OPTYPE_TOPN", 3);
    public static final OLAPOperatorTypeEnum OPTYPE_BOTTOMN = new OLAPOperatorTypeEnum("OPTYPE_BOTTOMN", 4);
    public static final OLAPOperatorTypeEnum OPTYPE_UDA = new OLAPOperatorTypeEnum("OPTYPE_UDA", 5);
    public static final OLAPOperatorTypeEnum OPTYPE_SUBSTITUTIONVARIABLES = new OLAPOperatorTypeEnum("OPTYPE_SUBSTITUTIONVARIABLES", 6);

    public int value()
    {
        return m_value;
    }
}
