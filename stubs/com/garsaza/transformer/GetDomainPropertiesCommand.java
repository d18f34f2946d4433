package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetDomainPropertiesCommand,
 * which is not shipped with this project: answers with the settings of the server's domain.
 */
public class GetDomainPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetDomainPropertiesCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return session.getStore().getDomain();
    }
}
