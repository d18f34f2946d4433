package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListPlatformsCommand,
 * which is not shipped with this project: answers with the platforms of the server's
 * hosts.
 */
public class ListPlatformsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    public ListPlatformsCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(session.getStore().list(Platform.class));
    }
}
