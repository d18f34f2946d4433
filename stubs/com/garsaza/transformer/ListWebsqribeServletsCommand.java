package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListWebsqribeServletsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListWebsqribeServletsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListWebsqribeServletsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
