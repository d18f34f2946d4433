package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateLinkCommand,
 * which is not shipped with this project: makes, in the session's current folder, a link
 * to a stored object; answers with the link.
 */
public class CreateLinkCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final String m_description;
    private final MetaType m_type;
    private final String m_id;

    public CreateLinkCommand(String name, String description, com.garsaza.transformer.MetaType type, com.garsaza.transformer.ControlledContainer container)
    {
        m_name = name;
        m_description = description;
        m_type = type;
        m_id = container.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        Link link = StandInJobEngine.link(StandInRepository.container(session.getStore(), m_id));
        link.setDescription(m_description);
        link.setMetaType(m_type);
        StandInRepository.place(session, link, m_name);
        return link;
    }
}
