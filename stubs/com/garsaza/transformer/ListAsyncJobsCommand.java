package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListAsyncJobsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListAsyncJobsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public ListAsyncJobsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
