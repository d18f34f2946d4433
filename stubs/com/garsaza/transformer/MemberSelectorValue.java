package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MemberSelectorValue,
 * which is not shipped with this project: one member selected on a dimension of an OLAP section, as a query job
 * cycle keeps it.
 */
public class MemberSelectorValue
    implements com.garsaza.transformer.Transferable
{
    private String m_displayName;
    private boolean m_ignored;
    private boolean m_isExcluded;
    private boolean m_isSubstMemberName;
    private String m_linkData;
    private String m_memberName;
    private int m_nextPrevCount;
    private int m_selectionType;
    private String m_seriesName;
    private String m_subsetExpression;

    public MemberSelectorValue()
    {
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public boolean getIsExcluded()
    {
        return m_isExcluded;
    }

    public boolean getIsSubstMemberName()
    {
        return m_isSubstMemberName;
    }

    public String getLinkData()
    {
        return m_linkData;
    }

    public String getMemberName()
    {
        return m_memberName;
    }

    public int getNextPrevCount()
    {
        return m_nextPrevCount;
    }

    public int getSelectionType()
    {
        return m_selectionType;
    }

    public String getSeriesName()
    {
        return m_seriesName;
    }

    public String getSubsetExpression()
    {
        return m_subsetExpression;
    }

    public boolean isIgnored()
    {
        return m_ignored;
    }

    public void setDisplayName(String arg0)
    {
        m_displayName = arg0;
    }

    public void setIgnored(boolean arg0)
    {
        m_ignored = arg0;
    }

    public void setIsExcluded(boolean arg0)
    {
        m_isExcluded = arg0;
    }

    public void setIsSubstMemberName(boolean arg0)
    {
        m_isSubstMemberName = arg0;
    }

    public void setLinkData(String arg0)
    {
        m_linkData = arg0;
    }

    public void setMemberName(String arg0)
    {
        m_memberName = arg0;
    }

    public void setNextPrevCount(int arg0)
    {
        m_nextPrevCount = arg0;
    }

    public void setSelectionType(int arg0)
    {
        m_selectionType = arg0;
    }

    public void setSeriesName(String arg0)
    {
        m_seriesName = arg0;
    }

    public void setSubsetExpression(String arg0)
    {
        m_subsetExpression = arg0;
    }
}
