package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPOperatorTypeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPOperatorTypeEnum
{
    private String m_name;

    private OLAPOperatorTypeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final OLAPOperatorTypeEnum OPTYPE_BOTTOMN = new OLAPOperatorTypeEnum("OPTYPE_BOTTOMN");
    public static final OLAPOperatorTypeEnum OPTYPE_SELECTBYMEASURE = new OLAPOperatorTypeEnum("OPTYPE_SELECTBYMEASURE");
    public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERS = new OLAPOperatorTypeEnum("OPTYPE_SELECTMEMBERS");
    public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERSFROMDB = new OLAPOperatorTypeEnum("OPTYPE_SELECTMEMBERSFROMDB");
    public static final OLAPOperatorTypeEnum OPTYPE_SUBSTITUTIONVARIABLES = new OLAPOperatorTypeEnum("OPTYPE_SUBSTITUTIONVARIABLES");
    public static final OLAPOperatorTypeEnum OPTYPE_TOPN = new OLAPOperatorTypeEnum("OPTYPE_TOPN");
    public static final OLAPOperatorTypeEnum OPTYPE_UDA = new OLAPOperatorTypeEnum("OPTYPE_UDA");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
