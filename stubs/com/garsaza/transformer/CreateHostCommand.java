package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateHostCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateHostCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public CreateHostCommand(String arg0, String arg1, com.garsaza.transformer.Platform arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
