package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BQParam,
 * which is not shipped with this project: only the members the project calls.
 */
public class BQParam
    extends com.garsaza.transformer.Param
{
    public BQParam()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getCustomSQL(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getCustomValues()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getCycleCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getEnabled(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIncludeNulls(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getLimitOperator()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getLimitState()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getNegate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ParamValueTypeEnum getParameterValueType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getParentQueryName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPosition()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getProcessingSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getPrompt()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getStoredProcName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getValue(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getValueArray(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getVariablePosition()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isDataModel()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isDerivedTable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isPrompt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSubQuery()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isUnionQuery()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeCycle(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCustomSQL(String arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCustomValues(String[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDataModel(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDerivedTable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEnabled(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIncludeNulls(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsPrompt(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLimitOperator(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLimitState(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setNegate(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setParamObjectType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setParameterValueType(com.garsaza.transformer.ParamValueTypeEnum arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setParentQueryName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPosition(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProcessingSectionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPrompt(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSectionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStoredProcName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubQuery(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUnionQuery(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(String arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(String[] arg0, int arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setVariablePosition(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
