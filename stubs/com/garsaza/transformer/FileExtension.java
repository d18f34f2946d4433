package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.FileExtension,
 * which is not shipped with this project: a file-name extension (without its dot) and the object
 * types it stands for, the primary one first.
 */
public class FileExtension
    implements com.garsaza.transformer.Transferable
{
    private final String m_extension;
    private MetaTypeList m_types = new MetaTypeList();

    FileExtension(String extension)
    {
        m_extension = extension;
    }

    String getExtension()
    {
        return m_extension;
    }

    public com.garsaza.transformer.MetaTypeList getMetaTypeList()
    {
        return m_types;
    }

    void setMetaTypeList(MetaTypeList types)
    {
        m_types = types;
    }

    /**
     * Makes the type the primary one of this extension.
     */
    public void setPrimary(com.garsaza.transformer.MetaType type)
    {
        m_types.setFirst(type);
    }
}
