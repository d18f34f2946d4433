package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetCurrentFolderCommand,
 * which is not shipped with this project: answers with the session's current folder.
 */
public class GetCurrentFolderCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetCurrentFolderCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        Folder folder = session.getCurrentFolder();
        // a folder removed since it was made current leaves the session at the root
        if (session.getStore().get(folder.getIdentifier().toString()) == null)
            session.setCurrentFolder(folder = session.getStore().getRootFolder());
        return folder;
    }
}
