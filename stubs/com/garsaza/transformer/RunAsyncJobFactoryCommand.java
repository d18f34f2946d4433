package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunAsyncJobFactoryCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class RunAsyncJobFactoryCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public RunAsyncJobFactoryCommand(com.garsaza.transformer.Command arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
