package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListDataSourcesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListDataSourcesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListDataSourcesCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
