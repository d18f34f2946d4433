package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CompileSQRProgramCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CompileSQRProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public CompileSQRProgramCommand(com.garsaza.transformer.SQRProgramVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
