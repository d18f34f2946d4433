package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListMetaTypeCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListMetaTypeCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ListMetaTypeCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
