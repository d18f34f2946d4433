package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunProgramCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class RunProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    public RunProgramCommand(com.garsaza.transformer.ProgramCollectionVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
