package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListProductsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListProductsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListProductsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
