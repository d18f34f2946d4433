package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.QueryMiniContainersCommand,
 * which is not shipped with this project: runs a query in a folder (the session's
 * current folder unless one is given), and in the folders below it when the query is recursive;
 * answers with the summaries of what matches, ordered by name.
 */
public class QueryMiniContainersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final Query m_query;
    private final String m_folderID;

    public QueryMiniContainersCommand(com.garsaza.transformer.Query query)
    {
        m_query = query;
        m_folderID = null;
    }

    public QueryMiniContainersCommand(com.garsaza.transformer.Query query, com.garsaza.transformer.Folder folder)
    {
        m_query = query;
        m_folderID = folder.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        Persistent folder = m_folderID == null ? StandInRepository.currentFolder(session)
            : StandInRepository.container(store, m_folderID);
        ResultVector rc = new ResultVector();
        search(store, folder, rc);
        return rc;
    }

    private void search(StandInStore store, Persistent folder, ResultVector rc)
    {
        java.util.Vector children = StandInRepository.children(store, folder);
        for (int i = 0; i < children.size(); i++)
        {
            ControlledContainer c = (ControlledContainer) children.elementAt(i);
            ControlledContainer found = c;
            if (c instanceof Link && m_query.getResolveLinks())
                found = (ControlledContainer) store.get(((Link) c).getReferencedID().toString());
            if (found != null && m_query.matches(found))
                rc.addElement(found.mini(m_query.getMaxVersions(), true));
            if (c instanceof Folder && m_query.isRecursive())
                search(store, c, rc);
        }
    }
}
