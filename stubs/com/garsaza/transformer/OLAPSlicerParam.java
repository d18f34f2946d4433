package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPSlicerParam,
 * which is not shipped with this project: only the members the project calls.
 */
public class OLAPSlicerParam
    extends com.garsaza.transformer.Param
{
    public OLAPSlicerParam()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getCycleCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDimensionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getDisplayName(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getLevelName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getScript(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getUniqueName(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void overLayRuntimeValues(com.garsaza.transformer.OLAPSlicerParam arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDimensionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDisplayName(String[] arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLevelName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setScript(String[] arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSectionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUniqueName(String[] arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
