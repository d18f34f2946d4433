package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.Unnamed_SectionAttributes_getSectionType,
 * which is not shipped with this project: the type code of a query section (a section type name's index: chart 0, datamodel 1, detail 2, eis 3, olapquery 4, pivot 5, query 6, report 7, results 8, table 9).
 */
public class Unnamed_SectionAttributes_getSectionType
    implements java.io.Serializable
{
    private final int m_value;

    public Unnamed_SectionAttributes_getSectionType(int value)
    {
        m_value = value;
    }

    public int value()
    {
        return m_value;
    }
}
