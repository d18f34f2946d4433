package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetContainerPathNameCommand,
 * which is not shipped with this project: answers with the full path of a stored
 * object, or with those of the objects a query found.
 */
public class GetContainerPathNameCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;
    private final ResultVector m_summaries;

    public GetContainerPathNameCommand(com.garsaza.transformer.ControlledContainer container)
    {
        m_id = container.getIdentifier().toString();
        m_summaries = null;
    }

    /**
     * @param summaries MiniContainer objects
     */
    public GetContainerPathNameCommand(com.garsaza.transformer.ResultVector summaries)
    {
        m_id = null;
        m_summaries = summaries;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        if (m_summaries == null)
            return pathName(store, m_id);
        ResultVector rc = new ResultVector();
        for (int i = 0; i < m_summaries.size(); i++)
            rc.addElement(pathName(store, ((MiniContainer) m_summaries.elementAt(i)).getIdentifier().toString()));
        return rc;
    }

    private static ContainerPathName pathName(StandInStore store, String id) throws TransformerException
    {
        ControlledContainer c = StandInRepository.container(store, id);
        return new ContainerPathName(Identifier.createIdentifier(c.getIdentifier()), StandInRepository.path(store, c));
    }
}
