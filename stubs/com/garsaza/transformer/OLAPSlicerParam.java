package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPSlicerParam,
 * which is not shipped with this project: a runtime parameter of a query job that stands for a
 * variable slicer of an OLAP section of the job's document. For each job cycle it keeps the
 * slicer members' display names, scripts and unique names.
 */
public class OLAPSlicerParam
    extends com.garsaza.transformer.Param
{
    /**
     * The settings of one cycle.
     */
    private static class Cycle
        implements java.io.Serializable
    {
        String[] m_displayName;
        String[] m_script;
        String[] m_uniqueName;
    }

    private Vector m_cycles = new Vector();
    private String m_dimensionName;
    private String m_levelName;
    private String m_sectionName;

    public OLAPSlicerParam()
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
     * 3, the kind of this parameter object.
     */
    public int getParamObjectType()
    {
        return 3;
    }

    public int getCycleCount()
    {
        return m_cycles.size();
    }

    public String[] getDisplayName(int cycle)
    {
        return cycle(cycle, false).m_displayName;
    }

    public void setDisplayName(String[] displayName, int cycle)
    {
        cycle(cycle, true).m_displayName = displayName;
    }

    public String[] getScript(int cycle)
    {
        return cycle(cycle, false).m_script;
    }

    public void setScript(String[] script, int cycle)
    {
        cycle(cycle, true).m_script = script;
    }

    public String[] getUniqueName(int cycle)
    {
        return cycle(cycle, false).m_uniqueName;
    }

    public void setUniqueName(String[] uniqueName, int cycle)
    {
        cycle(cycle, true).m_uniqueName = uniqueName;
    }

    /**
     * Takes over the other parameter's settings for every cycle.
     */
    public void overLayRuntimeValues(com.garsaza.transformer.OLAPSlicerParam other)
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

    public String getLevelName()
    {
        return m_levelName;
    }

    public void setLevelName(String levelName)
    {
        m_levelName = levelName;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public void setSectionName(String sectionName)
    {
        m_sectionName = sectionName;
    }

    /**
     * Writes the parameter to standard output, one cycle a line.
     */
    public void print()
    {
        System.out.println("OLAPSlicerParam " + getName() + " (section " + m_sectionName + ", dimension " + m_dimensionName
            + ", level " + m_levelName + ")");
        for (int i = 0; i < getCycleCount(); i++)
        {
            String[] d = getDisplayName(i);
            System.out.println("  cycle " + i + ": " + (d == null ? "none" : java.util.Arrays.asList(d).toString()));
        }
    }
}
