package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeHostCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeHostCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ChangeHostCommand(com.garsaza.transformer.Host arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
