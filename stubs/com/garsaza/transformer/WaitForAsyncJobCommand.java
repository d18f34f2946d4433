package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.WaitForAsyncJobCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class WaitForAsyncJobCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public WaitForAsyncJobCommand(com.garsaza.transformer.AsyncJobHandle arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
