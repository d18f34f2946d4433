package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BQParam,
 * which is not shipped with this project: a runtime parameter of a query job that stands for a
 * variable limit or a stored procedure parameter of the job's document. Besides its limit's
 * description it keeps settings for each job cycle: values, custom SQL, enabled, include nulls
 * and prompt. Cycle 0's values are the parameter's own values (getValue, setValue of Param).
 */
public class BQParam
    extends com.garsaza.transformer.Param
{
    /**
     * The settings of one cycle.
     */
    private static class Cycle
        implements java.io.Serializable
    {
        String[] m_values;
        String m_customSQL;
        boolean m_enabled = true;
        boolean m_includeNulls;
        boolean m_prompt;
    }

    private Vector m_cycles = new Vector();
    private int m_paramObjectType = 1;
    private String[] m_customValues;
    private String m_limitOperator;
    private int m_limitState;
    private boolean m_negate;
    private ParamValueTypeEnum m_parameterValueType = ParamValueTypeEnum.PARAM_KIND_BQ_VARIABLE_LIMIT;
    private String m_parentQueryName;
    private int m_position;
    private String m_processingSectionName;
    private String m_prompt;
    private String m_sectionName;
    private String m_storedProcName;
    private int m_variablePosition;
    private boolean m_dataModel;
    private boolean m_derivedTable;
    private boolean m_subQuery;
    private boolean m_unionQuery;

    public BQParam()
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
     * 1 for this kind of parameter object, unless set otherwise.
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

    /**
     * Drops that cycle's settings; the later cycles move down by one.
     */
    public void removeCycle(int cycle)
    {
        if (cycle < 0 || cycle >= m_cycles.size())
            return;
        if (cycle == 0 && m_cycles.size() > 1)
            super.setValue(cycle(1, false).m_values);
        m_cycles.removeElementAt(cycle);
        if (m_cycles.isEmpty())
        {
            m_cycles.addElement(new Cycle());
            super.setValue((String[]) null);
        }
    }

    public String getValue(int cycle)
    {
        String[] v = getValueArray(cycle);
        return v == null || v.length == 0 ? null : v[0];
    }

    public String[] getValueArray(int cycle)
    {
        if (cycle == 0)
            return getValueArray();
        String[] v = cycle(cycle, false).m_values;
        return v == null ? null : (String[]) v.clone();
    }

    /**
     * Sets the one value of that cycle; a cycle below 0 is ignored.
     */
    public void setValue(String value, int cycle)
    {
        String[] values = value == null ? null : new String[] { value };
        if (cycle == 0)
            super.setValue(values);
        else if (cycle > 0)
            cycle(cycle, true).m_values = values;
    }

    public void setValue(String[] values, int cycle) throws com.garsaza.transformer.BadParameterException
    {
        if (cycle < 0)
            throw new BadParameterException("no cycle " + cycle);
        cycle(cycle, true);
        if (cycle == 0)
            super.setValue(values);
        else
            cycle(cycle, true).m_values = values == null ? null : (String[]) values.clone();
    }

    public String getCustomSQL(int cycle)
    {
        return cycle(cycle, false).m_customSQL;
    }

    public void setCustomSQL(String sql, int cycle)
    {
        cycle(cycle, true).m_customSQL = sql;
    }

    public boolean getEnabled(int cycle)
    {
        return cycle(cycle, false).m_enabled;
    }

    public void setEnabled(boolean enabled, int cycle)
    {
        cycle(cycle, true).m_enabled = enabled;
    }

    public boolean getIncludeNulls(int cycle)
    {
        return cycle(cycle, false).m_includeNulls;
    }

    public void setIncludeNulls(boolean includeNulls, int cycle)
    {
        cycle(cycle, true).m_includeNulls = includeNulls;
    }

    public boolean isPrompt(int cycle)
    {
        return cycle(cycle, false).m_prompt;
    }

    public void setIsPrompt(boolean prompt, int cycle)
    {
        cycle(cycle, true).m_prompt = prompt;
    }

    public String[] getCustomValues()
    {
        return m_customValues;
    }

    public void setCustomValues(String[] customValues)
    {
        m_customValues = customValues;
    }

    public String getLimitOperator()
    {
        return m_limitOperator;
    }

    public void setLimitOperator(String limitOperator)
    {
        m_limitOperator = limitOperator;
    }

    public int getLimitState()
    {
        return m_limitState;
    }

    public void setLimitState(int limitState)
    {
        m_limitState = limitState;
    }

    public boolean getNegate()
    {
        return m_negate;
    }

    public void setNegate(boolean negate)
    {
        m_negate = negate;
    }

    public com.garsaza.transformer.ParamValueTypeEnum getParameterValueType()
    {
        return m_parameterValueType;
    }

    public void setParameterValueType(com.garsaza.transformer.ParamValueTypeEnum parameterValueType) throws com.garsaza.transformer.BadParameterException
    {
        if (parameterValueType == null)
            throw new BadParameterException("no parameter value type");
        m_parameterValueType = parameterValueType;
    }

    public String getParentQueryName()
    {
        return m_parentQueryName;
    }

    public void setParentQueryName(String parentQueryName)
    {
        m_parentQueryName = parentQueryName;
    }

    public int getPosition()
    {
        return m_position;
    }

    public void setPosition(int position)
    {
        m_position = position;
    }

    public String getProcessingSectionName()
    {
        return m_processingSectionName;
    }

    public void setProcessingSectionName(String processingSectionName)
    {
        m_processingSectionName = processingSectionName;
    }

    public String getPrompt()
    {
        return m_prompt;
    }

    public void setPrompt(String prompt)
    {
        m_prompt = prompt;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public void setSectionName(String sectionName)
    {
        m_sectionName = sectionName;
    }

    public String getStoredProcName()
    {
        return m_storedProcName;
    }

    public void setStoredProcName(String storedProcName)
    {
        m_storedProcName = storedProcName;
    }

    public int getVariablePosition()
    {
        return m_variablePosition;
    }

    public void setVariablePosition(int variablePosition)
    {
        m_variablePosition = variablePosition;
    }

    public boolean isDataModel()
    {
        return m_dataModel;
    }

    public void setDataModel(boolean dataModel)
    {
        m_dataModel = dataModel;
    }

    public boolean isDerivedTable()
    {
        return m_derivedTable;
    }

    public void setDerivedTable(boolean derivedTable)
    {
        m_derivedTable = derivedTable;
    }

    public boolean isSubQuery()
    {
        return m_subQuery;
    }

    public void setSubQuery(boolean subQuery)
    {
        m_subQuery = subQuery;
    }

    public boolean isUnionQuery()
    {
        return m_unionQuery;
    }

    public void setUnionQuery(boolean unionQuery)
    {
        m_unionQuery = unionQuery;
    }

    /**
     * Writes the parameter to standard output, one setting a line.
     */
    public void print()
    {
        System.out.println("BQParam " + getName() + " (section " + m_sectionName + ", " + m_parameterValueType + ")");
        System.out.println("  operator " + m_limitOperator + ", prompt " + m_prompt + ", position " + m_position);
        for (int i = 0; i < getCycleCount(); i++)
        {
            String[] v = getValueArray(i);
            System.out.println("  cycle " + i + ": values " + (v == null ? "none" : java.util.Arrays.asList(v).toString())
                + (getEnabled(i) ? "" : ", disabled"));
        }
    }
}
