package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeFileExtensionPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeFileExtensionPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ChangeFileExtensionPropertiesCommand(com.garsaza.transformer.FileExtension arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
