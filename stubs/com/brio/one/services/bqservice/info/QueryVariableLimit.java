package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.QueryVariableLimit,
 * which is not shipped with this project: only the members the project calls.
 */
public class QueryVariableLimit
{
    public String getCustomSQL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getCustomValues()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIncludeNulls()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsDataModel()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsDerivedTable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsSubQuery()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsUnionQuery()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.DataTypeEnum getLimitDataType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getLimitName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.LimitOperatorEnum getLimitOperator()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.LimitValueTypeEnum getLimitValueSource()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getNegate()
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

    public String getProcessingSection()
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

    public String[] getSelectedValues()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
