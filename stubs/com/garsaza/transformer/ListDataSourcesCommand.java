package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListDataSourcesCommand,
 * which is not shipped with this project: answers with the data sources the server knows,
 * ordered by name.
 */
public class ListDataSourcesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListDataSourcesCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.sorted(session.getStore(), DataSource.class));
    }
}
