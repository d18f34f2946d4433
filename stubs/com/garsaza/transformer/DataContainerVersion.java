package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataContainerVersion,
 * which is not shipped with this project: one version of a data container: a file's bytes and
 * the file's name on the client.
 */
public class DataContainerVersion
    extends com.garsaza.transformer.ContainerVersion
{
    private boolean m_okToRename;

    public String getClientFilename()
    {
        return m_clientFilename;
    }

    public long getFileSize()
    {
        return m_fileSize;
    }

    /**
     * @return the data container this is a version of
     */
    public Object getVersionable()
    {
        return m_container;
    }

    public void setClientFilename(String name)
    {
        m_clientFilename = name;
    }

    public void setData(byte[] data)
    {
        setContent(data);
    }

    public void setData(java.io.File file)
    {
        setContent(file);
    }

    /**
     * Records whether the client's file may be moved into the store instead of copied; the
     * stand-in always copies it.
     */
    public void setOkToRename(boolean okToRename)
    {
        m_okToRename = okToRename;
    }
}
