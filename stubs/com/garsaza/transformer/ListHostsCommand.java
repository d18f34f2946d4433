package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListHostsCommand,
 * which is not shipped with this project: answers with the hosts the server knows,
 * ordered by name.
 */
public class ListHostsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListHostsCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.sorted(session.getStore(), Host.class));
    }
}
