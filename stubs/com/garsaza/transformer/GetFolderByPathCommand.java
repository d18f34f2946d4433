package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetFolderByPathCommand,
 * which is not shipped with this project: answers with the folder at a path: from
 * the root when the path starts with '/', else from the session's current folder.
 */
public class GetFolderByPathCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_path;

    public GetFolderByPathCommand(String path)
    {
        m_path = path;
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInRepository.folder(session, m_path);
    }
}
