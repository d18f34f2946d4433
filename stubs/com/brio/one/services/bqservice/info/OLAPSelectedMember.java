package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPSelectedMember,
 * which is not shipped with this project: one member of an OLAP member selection. The stand-in
 * query engine's documents give a member by its name only, which is also its display name; it is
 * a plain selection (type 0), neither excluded nor ignored.
 */
public class OLAPSelectedMember
    implements java.io.Serializable
{
    private final String m_memberName;

    public OLAPSelectedMember(String memberName)
    {
        m_memberName = memberName;
    }

    public String getDisplayName()
    {
        return m_memberName;
    }

    public String getLinkString()
    {
        return "";
    }

    public String getMemberName()
    {
        return m_memberName;
    }

    public int getNextPrevCount()
    {
        return 0;
    }

    public int getSelectionType()
    {
        return 0;
    }

    public String getSeriesName()
    {
        return "";
    }

    public String getSubsetExpression()
    {
        return "";
    }

    public boolean isExcluded()
    {
        return false;
    }

    public boolean isIgnored()
    {
        return false;
    }

    public boolean isSubstMemberName()
    {
        return false;
    }
}
