package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateVersionedProgramCollectionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateVersionedProgramCollectionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateVersionedProgramCollectionCommand(String arg0, com.garsaza.transformer.MetaType arg1, com.garsaza.transformer.ProgramVersion arg2, com.garsaza.transformer.ContainerVersion[] arg3, com.garsaza.transformer.MetaType arg4, String arg5, Object arg6, int arg7, String arg8)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
