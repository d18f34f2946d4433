package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPParam,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPParam
    extends com.garsaza.transformer.Param
{
    public OLAPParam()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getCycleCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDatabaseCode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDimensionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHierarchyName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.OLAPLimitValueList getOLAPLimitValueList(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isIgnoreLimit(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isMeasure()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isPrompt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSide()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isTop()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void overLayRuntimeValues(com.garsaza.transformer.OLAPParam arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDatabaseCode(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDimensionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHierarchyName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIgnoreLimit(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMeasure(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOLAPLimitValueList(com.garsaza.transformer.OLAPLimitValueList arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setParamObjectType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPrompt(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSectionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSide(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setTop(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
