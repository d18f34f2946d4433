package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Param,
 * which is not shipped with this project: one parameter of a job (an ask or a runtime parameter
 * of a program), with its value or values and how a client presents and checks it. Parameter
 * types: 0 standard, 1 static list, 2 dynamic (its values come from a table column).
 */
public class Param
    extends com.garsaza.transformer.Persistent
{
    private String m_name;
    private String[] m_values;
    private boolean m_allowMultipleValues;
    private DataType m_dataType;
    private String m_editMask;
    private boolean m_modifiable;
    private boolean m_optional;
    private int m_parameterType;
    private int m_presentationStyle;
    private int m_seqNo;
    private String[] m_staticParameters;
    private String m_tableName;
    private String m_columnName;
    private String m_filter;
    private String m_validationFunctionName;

    public Param()
    {
    }

    public boolean getAllowMultipleValues()
    {
        return m_allowMultipleValues;
    }

    public String getColumnName()
    {
        return m_columnName;
    }

    public com.garsaza.transformer.DataType getDataType()
    {
        return m_dataType;
    }

    public String getEditMask()
    {
        return m_editMask;
    }

    /**
     * The where clause of a dynamic parameter.
     */
    public String getFilter()
    {
        return m_filter;
    }

    public boolean getModifiable()
    {
        return m_modifiable;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean getOptional()
    {
        return m_optional;
    }

    /**
     * The kind of parameter object: 0 for this plain job parameter; the query-document
     * parameters that extend it answer their own kind.
     */
    public int getParamObjectType()
    {
        return 0;
    }

    public int getParameterType()
    {
        return m_parameterType;
    }

    public int getPresentationStyle()
    {
        return m_presentationStyle;
    }

    public int getSeqNo()
    {
        return m_seqNo;
    }

    public String[] getStaticParameters()
    {
        return m_staticParameters;
    }

    public String getTableName()
    {
        return m_tableName;
    }

    public String getValidationFunctionName()
    {
        return m_validationFunctionName;
    }

    /**
     * The first value, or null when the parameter has none.
     */
    public String getValue()
    {
        return m_values == null || m_values.length == 0 ? null : m_values[0];
    }

    public String[] getValueArray()
    {
        return m_values == null ? null : (String[]) m_values.clone();
    }

    /**
     * Makes this a standard parameter: no static list, no table lookup, no validation function.
     */
    public void makeStandardParameter()
    {
        m_parameterType = 0;
        m_staticParameters = null;
        m_tableName = null;
        m_columnName = null;
        m_filter = null;
        m_validationFunctionName = null;
    }

    public void setAllowMultipleValues(boolean allow)
    {
        m_allowMultipleValues = allow;
    }

    public void setDataType(com.garsaza.transformer.DataType dataType)
    {
        m_dataType = dataType;
    }

    /**
     * Names the table column the values of a dynamic parameter come from, and its where clause.
     */
    public void setDynamicParameter(String tableName, String columnName, String filter)
    {
        m_tableName = tableName;
        m_columnName = columnName;
        m_filter = filter;
    }

    public void setEditMask(String editMask)
    {
        m_editMask = editMask;
    }

    public void setModifiable(boolean modifiable)
    {
        m_modifiable = modifiable;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setOptional(boolean optional)
    {
        m_optional = optional;
    }

    public void setParameterType(int parameterType)
    {
        m_parameterType = parameterType;
    }

    public void setPresentationStyle(int presentationStyle)
    {
        m_presentationStyle = presentationStyle;
    }

    public void setSeqNo(int seqNo)
    {
        m_seqNo = seqNo;
    }

    public void setStaticParameters(String[] staticParameters)
    {
        m_staticParameters = staticParameters;
    }

    public void setValidationFunctionName(String name)
    {
        m_validationFunctionName = name;
    }

    /**
     * Sets a single value; null leaves the parameter without a value.
     */
    public void setValue(String value)
    {
        m_values = value == null ? null : new String[] { value };
    }

    public void setValue(String[] values)
    {
        m_values = values == null ? null : (String[]) values.clone();
    }
}
