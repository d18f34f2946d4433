package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MemberSelectorParam,
 * which is not shipped with this project: a runtime parameter of a query job that stands for the
 * member selection on one dimension of an OLAP section of the job's document. For each job cycle
 * it keeps the selected members, whether the selection is ignored and whether the user is
 * prompted.
 */
public class MemberSelectorParam
    extends com.garsaza.transformer.Param
{
    /**
     * The settings of one cycle.
     */
    private static class Cycle
        implements java.io.Serializable
    {
        MemberSelectorValueList m_values = new MemberSelectorValueList();
        boolean m_ignoreLimit;
        boolean m_prompt;
    }

    private Vector m_cycles = new Vector();
    private String m_dimensionName;
    private boolean m_isVariable;
    private int m_olapRequestAxes;
    private String m_sectionName;

    public MemberSelectorParam()
    {
        m_cycles.addElement(new Cycle());
    }

    /**
     * The settings of that cycle; made (with those before it) when asked for by a setter.
     */
    private Cycle cycle(int cycle, boolean make)
    {
        while (make && m_cycles.size() <= cycle)
            m_cycles.addElement(new Cycle());
        return cycle >= 0 && cycle < m_cycles.size() ? (Cycle) m_cycles.elementAt(cycle) : new Cycle();
    }

    /**
     * 4, the kind of this parameter object.
     */
    public int getParamObjectType()
    {
        return 4;
    }

    public int getCycleCount()
    {
        return m_cycles.size();
    }

    public com.garsaza.transformer.MemberSelectorValueList getMemberSelectorValueList(int cycle)
    {
        return cycle(cycle, false).m_values;
    }

    public void setMemberSelectorValueList(com.garsaza.transformer.MemberSelectorValueList values, int cycle)
    {
        cycle(cycle, true).m_values = values == null ? new MemberSelectorValueList() : values;
    }

    public boolean isIgnoreLimit(int cycle)
    {
        return cycle(cycle, false).m_ignoreLimit;
    }

    public void setIgnoreLimit(boolean ignoreLimit, int cycle)
    {
        cycle(cycle, true).m_ignoreLimit = ignoreLimit;
    }

    public boolean isPrompt(int cycle)
    {
        return cycle(cycle, false).m_prompt;
    }

    public void setIsPrompt(boolean prompt, int cycle)
    {
        cycle(cycle, true).m_prompt = prompt;
    }

    /**
     * Takes over the other parameter's settings for every cycle.
     */
    public void overLayRuntimeValues(com.garsaza.transformer.MemberSelectorParam other)
    {
        m_cycles = new Vector(other.m_cycles);
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }

    public void setDimensionName(String dimensionName)
    {
        m_dimensionName = dimensionName;
    }

    public boolean getIsVariable()
    {
        return m_isVariable;
    }

    public void setIsVariable(boolean isVariable)
    {
        m_isVariable = isVariable;
    }

    public int getOLAPRequestAxes()
    {
        return m_olapRequestAxes;
    }

    public void setOLAPRequestAxes(int olapRequestAxes)
    {
        m_olapRequestAxes = olapRequestAxes;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public void setSectionName(String sectionName)
    {
        m_sectionName = sectionName;
    }
}
