package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListPhysicalResourcesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListPhysicalResourcesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ListPhysicalResourcesCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ListPhysicalResourcesCommand(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
