package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateFileExtensionCommand,
 * which is not shipped with this project: adds a file extension that stands for one
 * object type; answers with it.
 */
public class CreateFileExtensionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_extension;
    private final MetaType m_type;

    public CreateFileExtensionCommand(String extension, com.garsaza.transformer.MetaType type)
    {
        m_extension = extension;
        m_type = type;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        if (m_extension == null || m_extension.trim().length() == 0)
            throw new BadParameterException("an empty file extension");
        if (StandInRepository.extension(store, m_extension) != null)
            throw new TransformerException("file extension " + m_extension + " already exists");
        FileExtension ext = new FileExtension(m_extension.toLowerCase());
        ext.getMetaTypeList().addElement(m_type);
        StandInRepository.putExtension(store, ext);
        return StandInRepository.extension(store, m_extension);
    }
}
