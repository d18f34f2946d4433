package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetAsyncJobStateCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetAsyncJobStateCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public GetAsyncJobStateCommand(com.garsaza.transformer.AsyncJobHandle arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
