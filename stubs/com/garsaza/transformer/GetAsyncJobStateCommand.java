package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetAsyncJobStateCommand,
 * which is not shipped with this project: answers with the current handle of a background run
 * (RUNNING, DONE, FAILED or KILLED).
 */
public class GetAsyncJobStateCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final String m_handleID;

    public GetAsyncJobStateCommand(com.garsaza.transformer.AsyncJobHandle handle)
    {
        m_handleID = handle.getHandleID();
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInJobEngine.copy(StandInJobEngine.handle(session.getStore(), m_handleID));
    }
}
