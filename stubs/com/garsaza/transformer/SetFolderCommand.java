package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SetFolderCommand,
 * which is not shipped with this project: makes a stored folder the session's current folder.
 */
public class SetFolderCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_folderID;

    public SetFolderCommand(com.garsaza.transformer.Folder folder)
    {
        m_folderID = folder.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        Persistent folder = session.getStore().get(m_folderID);
        if (!(folder instanceof Folder))
            throw new TransformerException("no folder with id " + m_folderID);
        session.setCurrentFolder((Folder) folder);
        return folder;
    }
}
