package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MemberSelectorParam,
 * which is not shipped with this project: only the members the project calls.
 */
public class MemberSelectorParam
    extends com.garsaza.transformer.Param
{
    public MemberSelectorParam()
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

    public boolean getIsVariable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MemberSelectorValueList getMemberSelectorValueList(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOLAPRequestAxes()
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

    public boolean isPrompt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void overLayRuntimeValues(com.garsaza.transformer.MemberSelectorParam arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDimensionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIgnoreLimit(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsPrompt(boolean arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsVariable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMemberSelectorValueList(com.garsaza.transformer.MemberSelectorValueList arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOLAPRequestAxes(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSectionName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
