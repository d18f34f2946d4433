package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MoveContainerCommand,
 * which is not shipped with this project: moves a stored object into another folder; a
 * folder cannot go below itself.
 */
public class MoveContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;
    private final String m_folderID;

    public MoveContainerCommand(com.garsaza.transformer.ControlledContainer container, com.garsaza.transformer.Folder folder)
    {
        m_id = container.getIdentifier().toString();
        m_folderID = folder.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        ControlledContainer c = StandInRepository.container(store, m_id);
        ControlledContainer folder = StandInRepository.container(store, m_folderID);
        if (!(folder instanceof Folder))
            throw new TransformerException(folder.getName() + " is not a category");
        if (c.getParentFolder() == null)
            throw new TransformerException("the root folder cannot be moved");
        for (ControlledContainer f = folder; f != null;
            f = f.getParentFolder() == null ? null : (ControlledContainer) store.get(f.getParentFolder().toString()))
        {
            if (f == c)
                throw new TransformerException("cannot move " + c.getName() + " below itself");
        }
        StandInRepository.checkName(store, folder, c.getName(), c);
        c.setParentFolder(Identifier.createIdentifier(folder.getIdentifier()));
        return c;
    }
}
