package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryJobVersion,
 * which is not shipped with this project: one version of a query job: the program version that
 * holds the job's query document (with the job's runtime parameters and cycles), the document's
 * sections and their database connectivity (entry i of each list is the same section), the job's
 * actions, its custom calendar, the section a thin client shows first, and which sections are
 * pregenerated.
 */
public class BrioQueryJobVersion
    extends com.garsaza.transformer.ProgramCollectionVersion
{
    private BrioQuerySectionList m_sections = new BrioQuerySectionList();
    private QueryDBConnectivityList m_connectivity = new QueryDBConnectivityList();
    private JobActionList m_jobActions = new JobActionList();
    private com.garsaza.transformer.scheduling.CustomCalendar m_customCalendar;
    private String m_initialTCSection;
    private SectionAttrForPregenEnum m_pregeneration = SectionAttrForPregenEnum.NO_SECTIONS;

    /**
     * A version whose query document is held by that program version.
     */
    BrioQueryJobVersion(ProgramVersion programVersion)
    {
        super(programVersion);
    }

    public com.garsaza.transformer.BrioQuerySectionList getBrioQuerySectionList()
    {
        return m_sections;
    }

    public void setBrioQuerySectionList(com.garsaza.transformer.BrioQuerySectionList sections)
    {
        m_sections = sections == null ? new BrioQuerySectionList() : sections;
    }

    public com.garsaza.transformer.QueryDBConnectivityList getQueryDBConnectivity()
    {
        return m_connectivity;
    }

    public void setQueryDBConnectivity(com.garsaza.transformer.QueryDBConnectivityList connectivity)
    {
        m_connectivity = connectivity == null ? new QueryDBConnectivityList() : connectivity;
    }

    public com.garsaza.transformer.JobActionList getJobActions()
    {
        return m_jobActions;
    }

    public void setJobActions(com.garsaza.transformer.JobActionList actions)
    {
        m_jobActions = actions == null ? new JobActionList() : actions;
    }

    public com.garsaza.transformer.scheduling.CustomCalendar getCustomCalendar() throws com.garsaza.transformer.BadParameterException
    {
        return m_customCalendar;
    }

    /**
     * @throws BadParameterException for no calendar
     */
    public void setCustomCalendar(com.garsaza.transformer.scheduling.CustomCalendar calendar) throws com.garsaza.transformer.BadParameterException
    {
        if (calendar == null)
            throw new BadParameterException("no custom calendar");
        m_customCalendar = calendar;
    }

    public String getInitialTCSection()
    {
        return m_initialTCSection;
    }

    public void setInitialTCSection(String section)
    {
        m_initialTCSection = section;
    }

    public com.garsaza.transformer.SectionAttrForPregenEnum getSectionAttributeForPregeneration()
    {
        return m_pregeneration;
    }

    /**
     * @throws BadParameterException for no choice
     */
    public void setSectionAttributeForPregeneration(com.garsaza.transformer.SectionAttrForPregenEnum pregeneration) throws com.garsaza.transformer.BadParameterException
    {
        if (pregeneration == null)
            throw new BadParameterException("no pregeneration choice");
        m_pregeneration = pregeneration;
    }

    MiniContainerVersion mini()
    {
        return new MiniBrioQueryJobVersion(this);
    }

    /**
     * Writes the version's sections to standard output, indented by that many steps.
     */
    void print(int indent)
    {
        String pad = "                ".substring(0, Math.min(16, 2 * indent));
        System.out.println(pad + "version " + getID() + " " + getName() + ", initial section " + m_initialTCSection
            + ", " + m_pregeneration + ", " + m_jobActions.size() + " action(s)");
        for (int i = 0; i < m_sections.size(); i++)
            m_sections.elementAt(i).print(indent + 1);
        m_connectivity.print(indent + 1);
    }
}
