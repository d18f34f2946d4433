package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetMetaTypeCommand,
 * which is not shipped with this project: answers with the object type of a name (the
 * exact name, else the name without regard to case), or null when there is none.
 */
public class GetMetaTypeCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;

    public GetMetaTypeCommand(String name)
    {
        m_name = name;
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInRepository.metaType(session.getStore(), m_name);
    }
}
