package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListProductsCommand,
 * which is not shipped with this project: answers with the products the server knows,
 * ordered by name.
 */
public class ListProductsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListProductsCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.sorted(session.getStore(), Product.class));
    }
}
