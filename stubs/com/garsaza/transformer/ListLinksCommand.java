package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListLinksCommand,
 * which is not shipped with this project: answers with the links to a stored object.
 */
public class ListLinksCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;

    public ListLinksCommand(com.garsaza.transformer.ControlledContainer container)
    {
        m_id = container.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.links(session.getStore(), m_id));
    }
}
