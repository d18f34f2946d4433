package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryJobVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQueryJobVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public com.garsaza.transformer.BrioQuerySectionList getBrioQuerySectionList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.CustomCalendar getCustomCalendar() throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getInitialTCSection()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobActionList getJobActions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ProgramVersion getProgramVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.QueryDBConnectivityList getQueryDBConnectivity()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.SectionAttrForPregenEnum getSectionAttributeForPregeneration()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBrioQuerySectionList(com.garsaza.transformer.BrioQuerySectionList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCustomCalendar(com.garsaza.transformer.scheduling.CustomCalendar arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setInitialTCSection(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJobActions(com.garsaza.transformer.JobActionList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQueryDBConnectivity(com.garsaza.transformer.QueryDBConnectivityList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSectionAttributeForPregeneration(com.garsaza.transformer.SectionAttrForPregenEnum arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
