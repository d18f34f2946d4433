package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.QueryMiniContainersCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class QueryMiniContainersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public QueryMiniContainersCommand(com.garsaza.transformer.Query arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryMiniContainersCommand(com.garsaza.transformer.Query arg0, com.garsaza.transformer.Folder arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
