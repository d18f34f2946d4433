package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunAsyncJobFactoryCommand,
 * which is not shipped with this project: starts a run command (RunSQRProgramCommand or
 * RunProgramCommand) in the background and answers at once with its handle, in the state
 * RUNNING; the run writes its output to the session's current folder of that moment.
 */
public class RunAsyncJobFactoryCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final Command m_run;

    public RunAsyncJobFactoryCommand(com.garsaza.transformer.Command run)
    {
        m_run = run;
    }

    public Object run(StandInSession session) throws Exception
    {
        String jobName;
        if (m_run instanceof RunSQRProgramCommand)
            jobName = ((RunSQRProgramCommand) m_run).getJobName();
        else if (m_run instanceof RunProgramCommand)
            jobName = ((RunProgramCommand) m_run).getJobName();
        else
            throw new BadParameterException("not a job run: " + m_run.getClass().getName());
        return StandInJobEngine.startBackgroundRun(session, m_run, jobName);
    }
}
