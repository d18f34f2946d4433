package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListDatabaseServersCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListDatabaseServersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListDatabaseServersCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
