package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPParam,
 * which is not shipped with this project: a runtime parameter of a query job that stands for a
 * variable limit of an OLAP section of the job's document. For each job cycle it keeps the limit
 * values, whether the limit is ignored and whether the user is prompted.
 */
public class OLAPParam
    extends com.garsaza.transformer.Param
{
    /**
     * The settings of one cycle.
     */
    private static class Cycle
        implements java.io.Serializable
    {
        OLAPLimitValueList m_values = new OLAPLimitValueList();
        boolean m_ignoreLimit;
        boolean m_prompt;
    }

    private Vector m_cycles = new Vector();
    private int m_paramObjectType = 2;
    private String m_databaseCode;
    private String m_dimensionName;
    private String m_hierarchyName;
    private String m_sectionName;
    private boolean m_measure;
    private boolean m_side;
    private boolean m_top;

    public OLAPParam()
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
     * 2 for this kind of parameter object, unless set otherwise.
     */
    public int getParamObjectType()
    {
        return m_paramObjectType;
    }

    public void setParamObjectType(int paramObjectType)
    {
        m_paramObjectType = paramObjectType;
    }

    public int getCycleCount()
    {
        return m_cycles.size();
    }

    public com.garsaza.transformer.OLAPLimitValueList getOLAPLimitValueList(int cycle)
    {
        return cycle(cycle, false).m_values;
    }

    public void setOLAPLimitValueList(com.garsaza.transformer.OLAPLimitValueList values, int cycle)
    {
        cycle(cycle, true).m_values = values == null ? new OLAPLimitValueList() : values;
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

    public void setPrompt(boolean prompt, int cycle)
    {
        cycle(cycle, true).m_prompt = prompt;
    }

    /**
     * Takes over the other parameter's settings for every cycle.
     */
    public void overLayRuntimeValues(com.garsaza.transformer.OLAPParam other)
    {
        m_cycles = new Vector(other.m_cycles);
    }

    public String getDatabaseCode()
    {
        return m_databaseCode;
    }

    public void setDatabaseCode(String databaseCode)
    {
        m_databaseCode = databaseCode;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }

    public void setDimensionName(String dimensionName)
    {
        m_dimensionName = dimensionName;
    }

    public String getHierarchyName()
    {
        return m_hierarchyName;
    }

    public void setHierarchyName(String hierarchyName)
    {
        m_hierarchyName = hierarchyName;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public void setSectionName(String sectionName)
    {
        m_sectionName = sectionName;
    }

    public boolean isMeasure()
    {
        return m_measure;
    }

    public void setMeasure(boolean measure)
    {
        m_measure = measure;
    }

    public boolean isSide()
    {
        return m_side;
    }

    public void setSide(boolean side)
    {
        m_side = side;
    }

    public boolean isTop()
    {
        return m_top;
    }

    public void setTop(boolean top)
    {
        m_top = top;
    }

    /**
     * Writes the parameter to standard output, one cycle a line.
     */
    public void print()
    {
        System.out.println("OLAPParam " + getName() + " (section " + m_sectionName + ", dimension " + m_dimensionName
            + ", database " + m_databaseCode + ")");
        for (int i = 0; i < getCycleCount(); i++)
        {
            OLAPLimitValueList l = getOLAPLimitValueList(i);
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < l.size(); j++)
                sb.append(j == 0 ? "" : ", ").append(l.elementAt(j).getStringValue());
            System.out.println("  cycle " + i + ": values [" + sb + "]" + (isIgnoreLimit(i) ? ", ignored" : ""));
        }
    }
}
