package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetFileExtensionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetFileExtensionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetFileExtensionCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
