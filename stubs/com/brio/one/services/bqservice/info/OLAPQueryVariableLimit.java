package com.brio.one.services.bqservice.info;

import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPQueryVariableLimit,
 * which is not shipped with this project: a variable limit of an OLAP query section. The stand-in
 * query engine builds it from an <code>olaplimit</code> entry of the document; the keys (and
 * defaults) are section, item, dimension (the item), hierarchy (""), api (essbase: essbase,
 * db2olap or oledb), measure, top and side (false), operator (selectmembers: the
 * OLAPOperatorTypeEnum name after OPTYPE_) and value (repeatable: the limit's values).
 */
public class OLAPQueryVariableLimit
    implements java.io.Serializable
{
    private String m_sectionName;
    private String m_itemName;
    private String m_dimensionName;
    private String m_hierarchyName;
    private APICodeEnum m_apiCode;
    private boolean m_isMeasure;
    private boolean m_isTop;
    private boolean m_isSide;
    private OLAPQueryLimitValue[] m_limitValueList;

    /**
     * The limit an <code>olaplimit</code> entry of a document gives.
     */
    public OLAPQueryVariableLimit(StandInQueryEngine.Line limit) throws TransformerException
    {
        m_sectionName = limit.required("section");
        m_itemName = limit.required("item");
        m_dimensionName = limit.get("dimension", m_itemName);
        m_hierarchyName = limit.get("hierarchy", "");
        m_apiCode = (APICodeEnum) limit.constant("api", APICodeEnum.class, "API_CODE_", "essbase");
        m_isMeasure = limit.flag("measure", false);
        m_isTop = limit.flag("top", false);
        m_isSide = limit.flag("side", false);
        OLAPOperatorTypeEnum op = (OLAPOperatorTypeEnum) limit.constant("operator", OLAPOperatorTypeEnum.class, "OPTYPE_", "selectmembers");
        String[] values = limit.all("value");
        m_limitValueList = new OLAPQueryLimitValue[values.length];
        for (int i = 0; i < values.length; i++)
            m_limitValueList[i] = new OLAPQueryLimitValue(values[i], op);
    }

    public com.brio.one.services.bqservice.info.APICodeEnum getAPICode()
    {
        return m_apiCode;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }

    public String getHierarchyName()
    {
        return m_hierarchyName;
    }

    public boolean getIsMeasure()
    {
        return m_isMeasure;
    }

    public boolean getIsSide()
    {
        return m_isSide;
    }

    public boolean getIsTop()
    {
        return m_isTop;
    }

    public String getItemName()
    {
        return m_itemName;
    }

    public com.brio.one.services.bqservice.info.OLAPQueryLimitValue[] getLimitValueList()
    {
        return m_limitValueList;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }
}
