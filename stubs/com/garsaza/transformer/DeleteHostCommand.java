package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeleteHostCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteHostCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public DeleteHostCommand(com.garsaza.transformer.Host arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
