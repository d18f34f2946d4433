package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand,
 * which is not shipped with this project: stores the changed settings
 * of a physical resource.
 */
public class ChangePhysicalResourcePropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final PhysicalResource m_resource;

    public ChangePhysicalResourcePropertiesCommand(com.garsaza.transformer.PhysicalResource resource) throws com.garsaza.transformer.BadParameterException
    {
        if (resource == null)
            throw new BadParameterException("no physical resource");
        m_resource = resource;
    }

    public Object run(StandInSession session) throws Exception
    {
        if (!(session.getStore().get(m_resource.getIdentifier().toString()) instanceof PhysicalResource))
            throw new TransformerException("no physical resource " + m_resource.getName());
        session.getStore().put(m_resource);
        return m_resource;
    }
}
