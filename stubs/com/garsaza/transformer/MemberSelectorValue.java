package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MemberSelectorValue,
 * which is not shipped with this project: only the members the project calls.
 */
public class MemberSelectorValue
    implements com.garsaza.transformer.Transferable
{
    public MemberSelectorValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDisplayName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsExcluded()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getIsSubstMemberName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getLinkData()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMemberName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getNextPrevCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getSelectionType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSeriesName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSubsetExpression()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isIgnored()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDisplayName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIgnored(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsExcluded(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsSubstMemberName(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLinkData(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMemberName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setNextPrevCount(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSelectionType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSeriesName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubsetExpression(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
