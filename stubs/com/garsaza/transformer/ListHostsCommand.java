package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListHostsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListHostsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListHostsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
