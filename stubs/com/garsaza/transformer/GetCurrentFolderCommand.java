package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetCurrentFolderCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetCurrentFolderCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetCurrentFolderCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
