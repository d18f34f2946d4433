package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetFileExtensionCommand,
 * which is not shipped with this project: answers with a file extension (given without
 * its dot, in any case) and its object types, or null when the extension is unknown.
 */
public class GetFileExtensionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_extension;

    public GetFileExtensionCommand(String extension)
    {
        m_extension = extension;
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInRepository.extension(session.getStore(), m_extension);
    }
}
