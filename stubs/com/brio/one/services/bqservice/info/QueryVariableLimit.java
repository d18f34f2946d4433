package com.brio.one.services.bqservice.info;

import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.QueryVariableLimit,
 * which is not shipped with this project: a variable limit of a query section, whose values a
 * job asks for when it runs. The stand-in query engine builds it from a <code>limit</code> entry
 * of the document; the keys (and defaults) are section, name, type (string: none, string,
 * integer, number, date or timestamp), operator (equal: equal, notequal, lessthan, ...,
 * between, isnull, customsql), source (available: none, available, custom or sql), prompt (the
 * name), value (repeatable: the selected values), custom (repeatable), sql, position (the
 * entry's number among the limits, from 1), negate, nulls, processing (the section), parent,
 * datamodel, union, subquery and derived (false).
 */
public class QueryVariableLimit
    implements java.io.Serializable
{
    private String m_sectionName;
    private String m_limitName;
    private DataTypeEnum m_limitDataType;
    private LimitOperatorEnum m_limitOperator;
    private LimitValueTypeEnum m_limitValueSource;
    private String m_prompt;
    private String[] m_selectedValues;
    private String[] m_customValues;
    private String m_customSQL;
    private int m_position;
    private boolean m_negate;
    private boolean m_includeNulls;
    private String m_processingSection;
    private String m_parentQueryName;
    private boolean m_isDataModel;
    private boolean m_isUnionQuery;
    private boolean m_isSubQuery;
    private boolean m_isDerivedTable;

    /**
     * The limit a <code>limit</code> entry of a document gives.
     *
     * @param number the entry's number among the document's limits, from 1
     */
    public QueryVariableLimit(StandInQueryEngine.Line limit, int number) throws TransformerException
    {
        m_sectionName = limit.required("section");
        m_limitName = limit.required("name");
        m_limitDataType = (DataTypeEnum) limit.constant("type", DataTypeEnum.class, "DATATYPE_", "string");
        m_limitOperator = (LimitOperatorEnum) limit.constant("operator", LimitOperatorEnum.class, "LIMITOP_", "equal");
        m_limitValueSource = (LimitValueTypeEnum) limit.constant("source", LimitValueTypeEnum.class, "LIMITVALUETYPE_", "available");
        m_prompt = limit.get("prompt", m_limitName);
        m_selectedValues = limit.all("value");
        m_customValues = limit.all("custom");
        m_customSQL = limit.get("sql", null);
        m_position = limit.number("position", number);
        m_negate = limit.flag("negate", false);
        m_includeNulls = limit.flag("nulls", false);
        m_processingSection = limit.get("processing", m_sectionName);
        m_parentQueryName = limit.get("parent", "");
        m_isDataModel = limit.flag("datamodel", false);
        m_isUnionQuery = limit.flag("union", false);
        m_isSubQuery = limit.flag("subquery", false);
        m_isDerivedTable = limit.flag("derived", false);
    }

    public String getCustomSQL()
    {
        return m_customSQL;
    }

    public String[] getCustomValues()
    {
        return m_customValues;
    }

    public boolean getIncludeNulls()
    {
        return m_includeNulls;
    }

    public boolean getIsDataModel()
    {
        return m_isDataModel;
    }

    public boolean getIsDerivedTable()
    {
        return m_isDerivedTable;
    }

    public boolean getIsSubQuery()
    {
        return m_isSubQuery;
    }

    public boolean getIsUnionQuery()
    {
        return m_isUnionQuery;
    }

    public com.brio.one.services.bqservice.info.DataTypeEnum getLimitDataType()
    {
        return m_limitDataType;
    }

    public String getLimitName()
    {
        return m_limitName;
    }

    public com.brio.one.services.bqservice.info.LimitOperatorEnum getLimitOperator()
    {
        return m_limitOperator;
    }

    public com.brio.one.services.bqservice.info.LimitValueTypeEnum getLimitValueSource()
    {
        return m_limitValueSource;
    }

    public boolean getNegate()
    {
        return m_negate;
    }

    public String getParentQueryName()
    {
        return m_parentQueryName;
    }

    public int getPosition()
    {
        return m_position;
    }

    public String getProcessingSection()
    {
        return m_processingSection;
    }

    public String getPrompt()
    {
        return m_prompt;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public String[] getSelectedValues()
    {
        return m_selectedValues;
    }
}
