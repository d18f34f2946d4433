package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunProgramCommand,
 * which is not shipped with this project: runs a stored generic job version with the values the
 * sent copy of it gives the runtime parameters of its program, filing the output in the session's
 * current folder (StandInJobEngine); answers with the output collection.
 */
public class RunProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final ProgramCollectionVersion m_version;
    private final String m_jobName;

    public RunProgramCommand(com.garsaza.transformer.ProgramCollectionVersion version)
    {
        m_version = version;
        m_jobName = version.m_container == null ? null : version.m_container.getName();
    }

    /**
     * The name of the job that runs.
     */
    String getJobName()
    {
        return m_jobName;
    }

    public Object run(StandInSession session) throws Exception
    {
        ContainerVersion stored = StandInRepository.storedVersion(session.getStore(), m_version);
        if (stored.m_container instanceof BrioQueryJob)
        {
            // query jobs run in the query engine (StandInQueryEngine)
            return StandInQueryEngine.runJob(session, stored, m_version);
        }
        return StandInJobEngine.runJob(session, stored, m_version);
    }
}
