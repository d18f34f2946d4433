package com.brio.one.services.bqservice.info;

import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPMemberSelection,
 * which is not shipped with this project: the members selected on one dimension of an OLAP
 * section. The stand-in query engine builds it from a <code>members</code> entry of the document;
 * the keys (and defaults) are section, dimension, axis (0), variable (true) and member
 * (repeatable, in order).
 */
public class OLAPMemberSelection
    implements java.io.Serializable
{
    private final String m_sectionName;
    private final String m_dimensionName;
    private final int m_axis;
    private final boolean m_variable;
    private final OLAPSelectedMember[] m_selectedMemberList;

    /**
     * The selection a <code>members</code> entry of a document gives.
     */
    public OLAPMemberSelection(StandInQueryEngine.Line members) throws TransformerException
    {
        m_sectionName = members.required("section");
        m_dimensionName = members.required("dimension");
        m_axis = members.number("axis", 0);
        m_variable = members.flag("variable", true);
        String[] names = members.all("member");
        m_selectedMemberList = new OLAPSelectedMember[names.length];
        for (int i = 0; i < names.length; i++)
            m_selectedMemberList[i] = new OLAPSelectedMember(names[i]);
    }

    public int getAxis()
    {
        return m_axis;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public com.brio.one.services.bqservice.info.OLAPSelectedMember[] getSelectedMemberList()
    {
        return m_selectedMemberList;
    }

    public boolean isVariable()
    {
        return m_variable;
    }
}
