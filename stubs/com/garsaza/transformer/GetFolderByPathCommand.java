package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetFolderByPathCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetFolderByPathCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetFolderByPathCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
