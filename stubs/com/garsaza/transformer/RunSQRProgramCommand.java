package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunSQRProgramCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class RunSQRProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public RunSQRProgramCommand(com.garsaza.transformer.SQRProgramVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
