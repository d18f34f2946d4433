package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeDomainPropertiesCommand,
 * which is not shipped with this project: stores the changed settings of the
 * server's domain.
 */
public class ChangeDomainPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final DomainProperties m_properties;

    public ChangeDomainPropertiesCommand(com.garsaza.transformer.DomainProperties properties)
    {
        m_properties = properties;
    }

    public Object run(StandInSession session) throws Exception
    {
        DomainProperties domain = session.getStore().getDomain();
        StandInRepository.copyFields(m_properties, domain);
        return domain;
    }
}
