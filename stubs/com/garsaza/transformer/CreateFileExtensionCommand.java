package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateFileExtensionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateFileExtensionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateFileExtensionCommand(String arg0, com.garsaza.transformer.MetaType arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
