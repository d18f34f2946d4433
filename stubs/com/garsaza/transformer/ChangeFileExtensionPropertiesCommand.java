package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeFileExtensionPropertiesCommand,
 * which is not shipped with this project: stores the changed object types
 * of a file extension (the primary one first).
 */
public class ChangeFileExtensionPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final FileExtension m_extension;

    public ChangeFileExtensionPropertiesCommand(com.garsaza.transformer.FileExtension extension)
    {
        m_extension = extension;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        if (StandInRepository.extension(store, m_extension.getExtension()) == null)
            throw new TransformerException("no file extension " + m_extension.getExtension());
        StandInRepository.putExtension(store, m_extension);
        return StandInRepository.extension(store, m_extension.getExtension());
    }
}
