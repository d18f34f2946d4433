package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunSQRProgramCommand,
 * which is not shipped with this project: runs a stored report program version with the values
 * the sent copy of it gives its asks and runtime parameters, filing the output in the session's
 * current folder (StandInJobEngine); answers with the summary of the output.
 */
public class RunSQRProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final SQRProgramVersion m_version;
    private final String m_jobName;

    public RunSQRProgramCommand(com.garsaza.transformer.SQRProgramVersion version)
    {
        m_version = version;
        m_jobName = version.m_container == null ? null : version.m_container.getName();
    }

    /**
     * The name of the program that runs.
     */
    String getJobName()
    {
        return m_jobName;
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInJobEngine.runSQR(session, m_version).mini(0, false);
    }
}
