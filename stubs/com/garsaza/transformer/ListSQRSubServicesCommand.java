package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListSQRSubServicesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListSQRSubServicesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListSQRSubServicesCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
