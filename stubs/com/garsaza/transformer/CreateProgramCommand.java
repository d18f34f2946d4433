package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateProgramCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateProgramCommand(String arg0, com.garsaza.transformer.Product arg1, com.garsaza.transformer.MetaType arg2, java.io.File arg3, com.garsaza.transformer.Version arg4, int arg5)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CreateProgramCommand(String arg0, com.garsaza.transformer.Product arg1, com.garsaza.transformer.MetaType arg2, java.io.File arg3, int arg4)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
