package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryDocumentVersion,
 * which is not shipped with this project: one version of a stored query document: the document's
 * file, with its name on the client and its size, and what every query job version holds.
 */
public class BrioQueryDocumentVersion
    extends com.garsaza.transformer.BrioQueryJobVersion
{
    BrioQueryDocumentVersion(ProgramVersion programVersion)
    {
        super(programVersion);
    }

    public String getClientFilename()
    {
        return m_clientFilename;
    }

    public void setClientFilename(String name) throws com.garsaza.transformer.InvalidNameException
    {
        if (name == null || name.trim().length() == 0)
            throw new InvalidNameException("invalid file name: " + name);
        m_clientFilename = name;
    }

    public long getFileSize()
    {
        return m_fileSize;
    }

    /**
     * Reads the file as the document this version is to hold.
     */
    public void setData(java.io.File file)
    {
        setContent(file);
    }

    MiniContainerVersion mini()
    {
        return new MiniBrioQueryDocumentVersion(this);
    }
}
