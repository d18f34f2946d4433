package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListSQRExecutableCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListSQRExecutableCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListSQRExecutableCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
