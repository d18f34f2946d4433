package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.KillAsyncJobCommand,
 * which is not shipped with this project: stops a background run that is still running (it then
 * writes no output) and answers with its handle; a finished run stays as it is.
 */
public class KillAsyncJobCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final String m_handleID;

    public KillAsyncJobCommand(com.garsaza.transformer.AsyncJobHandle handle)
    {
        m_handleID = handle.getHandleID();
    }

    public Object run(StandInSession session) throws Exception
    {
        AsyncJobHandle handle = StandInJobEngine.handle(session.getStore(), m_handleID);
        StandInJobEngine.kill(session, handle);
        return StandInJobEngine.copy(handle);
    }
}
