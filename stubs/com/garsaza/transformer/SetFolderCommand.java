package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SetFolderCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class SetFolderCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public SetFolderCommand(com.garsaza.transformer.Folder arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
