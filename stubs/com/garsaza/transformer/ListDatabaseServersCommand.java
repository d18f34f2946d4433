package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListDatabaseServersCommand,
 * which is not shipped with this project: answers with the database servers the server knows,
 * ordered by name.
 */
public class ListDatabaseServersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListDatabaseServersCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.sorted(session.getStore(), DatabaseServer.class));
    }
}
