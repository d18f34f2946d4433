package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeletePhysicalResourceCommand,
 * which is not shipped with this project: removes a physical resource.
 */
public class DeletePhysicalResourceCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;

    public DeletePhysicalResourceCommand(com.garsaza.transformer.PhysicalResource resource) throws com.garsaza.transformer.BadParameterException
    {
        if (resource == null)
            throw new BadParameterException("no physical resource");
        m_id = resource.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        if (!(session.getStore().get(m_id) instanceof PhysicalResource))
            throw new TransformerException("no physical resource with id " + m_id);
        session.getStore().remove(m_id);
        return null;
    }
}
