package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: stores a link to a URL in the session's
 * current folder; answers with it.
 */
public class CreateExternalLinkCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final String m_description;
    private final MetaType m_type;
    private final String m_url;

    /**
     * @param type the link's object type, or null for an unknown one
     */
    public CreateExternalLinkCommand(String name, String description, MetaType type, String url)
    {
        m_name = name;
        m_description = description;
        m_type = type;
        m_url = url;
    }

    public Object run(StandInSession session) throws Exception
    {
        ExternalLink link = new ExternalLink(m_url);
        link.setDescription(m_description);
        link.setMetaType(m_type != null ? m_type : StandInRepository.metaType(session.getStore(), "unknown"));
        StandInRepository.place(session, link, m_name);
        return link;
    }
}
