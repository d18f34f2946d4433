package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListPlatformsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListPlatformsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListPlatformsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
