package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Param,
 * which is not shipped with this project: only the members the project calls.
 */
public class Param
    extends com.garsaza.transformer.Persistent
{
    public Param()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getAllowMultipleValues()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getColumnName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.DataType getDataType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getEditMask()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getFilter()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getModifiable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getOptional()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getParamObjectType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getParameterType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPresentationStyle()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getSeqNo()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getStaticParameters()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getTableName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getValidationFunctionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getValueArray()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void makeStandardParameter()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAllowMultipleValues(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDataType(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDynamicParameter(String arg0, String arg1, String arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEditMask(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setModifiable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOptional(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setParameterType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPresentationStyle(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSeqNo(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStaticParameters(String[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValidationFunctionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(String[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
