package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeleteHostCommand,
 * which is not shipped with this project: removes a host.
 */
public class DeleteHostCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    private final String m_id;

    public DeleteHostCommand(com.garsaza.transformer.Host host)
    {
        m_id = host.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        if (!(session.getStore().get(m_id) instanceof Host))
            throw new TransformerException("no host with id " + m_id);
        session.getStore().remove(m_id);
        return null;
    }
}
