package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: makes a folder in the session's current
 * folder; answers with it.
 */
public class CreateFolderCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;

    public CreateFolderCommand(String name)
    {
        m_name = name;
    }

    public Object run(StandInSession session) throws Exception
    {
        Folder folder = new Folder(m_name, null);
        folder.setMetaType(StandInRepository.metaType(session.getStore(), "Category"));
        StandInRepository.place(session, folder, m_name);
        return folder;
    }
}
