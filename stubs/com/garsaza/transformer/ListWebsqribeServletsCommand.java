package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListWebsqribeServletsCommand,
 * which is not shipped with this project: answers with the web client servlets,
 * ordered by name.
 */
public class ListWebsqribeServletsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListWebsqribeServletsCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.servlets(session.getStore()));
    }
}
