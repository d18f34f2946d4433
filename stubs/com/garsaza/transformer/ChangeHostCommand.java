package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeHostCommand,
 * which is not shipped with this project: stores the changed name, domain or platform of a
 * host.
 */
public class ChangeHostCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    private final Host m_host;

    public ChangeHostCommand(com.garsaza.transformer.Host host)
    {
        m_host = host;
    }

    public Object run(StandInSession session) throws Exception
    {
        if (!(session.getStore().get(m_host.getIdentifier().toString()) instanceof Host))
            throw new TransformerException("no host " + m_host.getHostname());
        session.getStore().put(m_host);
        return m_host;
    }
}
