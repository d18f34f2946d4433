package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: adds an object type; answers with it.
 */
public class CreateMetaTypeCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final String m_description;

    public CreateMetaTypeCommand(String name, String description)
    {
        m_name = name;
        m_description = description;
    }

    public Object run(StandInSession session) throws Exception
    {
        if (m_name == null || m_name.trim().length() == 0)
            throw new InvalidNameException("an object type needs a name");
        if (StandInRepository.metaType(session.getStore(), m_name) != null)
            throw new TransformerException("object type " + m_name + " already exists");
        MetaType type = new MetaType(m_name.trim(), m_description, false);
        session.getStore().put(type);
        return type;
    }
}
