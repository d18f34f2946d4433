package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListPushedObjectsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListPushedObjectsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ListPushedObjectsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
