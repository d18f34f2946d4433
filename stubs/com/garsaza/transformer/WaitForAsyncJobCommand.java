package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.WaitForAsyncJobCommand,
 * which is not shipped with this project: waits until a background run is no longer running and
 * answers with its handle.
 */
public class WaitForAsyncJobCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final String m_handleID;

    public WaitForAsyncJobCommand(com.garsaza.transformer.AsyncJobHandle handle)
    {
        m_handleID = handle.getHandleID();
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        AsyncJobHandle handle = StandInJobEngine.handle(store, m_handleID);
        while (handle.getState() == AsyncJobHandle.RUNNING)
            store.wait(1000);
        return StandInJobEngine.copy(handle);
    }
}
