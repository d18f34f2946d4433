package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateHostCommand,
 * which is not shipped with this project: adds a host on one of the known platforms;
 * answers with it.
 */
public class CreateHostCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.ServiceBrokerCommand
{
    private final String m_hostname;
    private final String m_domain;
    private final String m_platformID;

    public CreateHostCommand(String hostname, String domain, com.garsaza.transformer.Platform platform)
    {
        m_hostname = hostname;
        m_domain = domain;
        m_platformID = platform.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        Persistent platform = store.get(m_platformID);
        if (!(platform instanceof Platform))
            throw new TransformerException("unknown platform");
        if (m_hostname == null || m_hostname.trim().length() == 0)
            throw new BadParameterException("a host needs a name");
        java.util.Vector hosts = store.list(Host.class);
        for (int i = 0; i < hosts.size(); i++)
        {
            if (((Host) hosts.elementAt(i)).getHostname().equalsIgnoreCase(m_hostname))
                throw new TransformerException("host " + m_hostname + " already exists");
        }
        Host host = new Host(m_hostname, m_domain, (Platform) platform);
        store.put(host);
        return host;
    }
}
