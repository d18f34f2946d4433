package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateBrioQueryJobCommand,
 * which is not shipped with this project: stores a query job in the session's current folder and
 * answers with it. Its first version names the program version that holds the job's query
 * document, and holds the sections' database connectivity, the actions and the custom calendar.
 */
public class CreateBrioQueryJobCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final ProgramVersion m_programVersion;
    private final MetaType m_outputType;
    private final String m_clientFilename;
    private final String m_versionLabel;
    private final QueryDBConnectivityList m_connectivity;
    private final JobActionList m_actions;
    private final com.garsaza.transformer.scheduling.CustomCalendar m_calendar;

    /**
     * @param unused1 not used by the stand-in
     * @param programVersion the stored program version holding the query document
     * @param unused2 not used by the stand-in
     * @param outputType the object type of the output collections of the job's runs
     * @param clientFilename the name of the document's file
     * @param versionLabel the label of the job's first version
     * @param appCode not used by the stand-in
     * @param outputFormat not used by the stand-in (its runs always write text)
     */
    public CreateBrioQueryJobCommand(String name, Object unused1, ProgramVersion programVersion,
        ContainerVersion[] unused2, MetaType outputType, String clientFilename, String versionLabel, int appCode,
        String outputFormat, QueryDBConnectivityList connectivity, JobActionList actions,
        com.garsaza.transformer.scheduling.CustomCalendar calendar)
    {
        m_name = name;
        m_programVersion = programVersion;
        m_outputType = outputType;
        m_clientFilename = clientFilename;
        m_versionLabel = versionLabel;
        m_connectivity = connectivity;
        m_actions = actions;
        m_calendar = calendar;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        if (m_programVersion == null)
            throw new BadParameterException("no program version");
        ContainerVersion program = StandInRepository.storedVersion(store, m_programVersion);
        if (!(program instanceof ProgramVersion))
            throw new BadParameterException("not a program version");
        BrioQueryJob job = new BrioQueryJob();
        job.setMetaType(StandInRepository.metaType(store, "BrioQueryJob"));
        job.setOutputType(m_outputType);
        StandInRepository.place(session, job, m_name);
        BrioQueryJobVersion v = new BrioQueryJobVersion((ProgramVersion) program);
        v.m_clientFilename = m_clientFilename;
        v.setQueryDBConnectivity(m_connectivity);
        v.setJobActions(m_actions);
        if (m_calendar != null)
            v.setCustomCalendar(m_calendar);
        StandInRepository.addVersion(store, job, v, m_versionLabel);
        return job;
    }
}
