package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateVersionCommand,
 * which is not shipped with this project: adds a version to a stored object, made from
 * a sent version of it (with the content that version brings, else with the content of the
 * version it was made from), labelled as given; answers with the new version. The content goes
 * with the command, so the client's copy of the sent version no longer carries it (a later change
 * of that version keeps its own content).
 */
public class CreateVersionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final ContainerVersion m_version;
    private final String m_label;
    private final byte[] m_data;

    public CreateVersionCommand(com.garsaza.transformer.ContainerVersion version, String label)
    {
        m_version = version;
        m_label = label;
        m_data = version.m_data;
        version.m_data = null;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        if (m_version.m_containerID == null)
            throw new TransformerException("the version names no object");
        m_version.m_data = m_data;
        ControlledContainer c = StandInRepository.container(store, m_version.m_containerID.toString());
        return StandInRepository.addVersion(store, c, m_version, m_label);
    }
}
