package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListAsyncJobsCommand,
 * which is not shipped with this project: answers with the handles of the background runs that
 * are still running.
 */
public class ListAsyncJobsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public ListAsyncJobsCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInJobEngine.runningHandles(session.getStore()));
    }
}
