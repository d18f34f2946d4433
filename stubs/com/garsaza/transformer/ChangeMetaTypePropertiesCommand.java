package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeMetaTypePropertiesCommand,
 * which is not shipped with this project: stores the changed description,
 * directory, icon and flags of an object type.
 */
public class ChangeMetaTypePropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final MetaType m_type;

    public ChangeMetaTypePropertiesCommand(com.garsaza.transformer.MetaType type)
    {
        m_type = type;
    }

    public Object run(StandInSession session) throws Exception
    {
        if (!(session.getStore().get(m_type.getIdentifier().toString()) instanceof MetaType))
            throw new TransformerException("no object type " + m_type.getName());
        session.getStore().put(m_type);
        return m_type;
    }
}
