package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ContainerVersion,
 * which is not shipped with this project: one version of a versioned container, with its dates,
 * rating and exceptions. A version whose content is a file (a data or a program version) carries
 * the file's bytes only while it travels from a client to the stand-in server; the server keeps
 * the bytes apart (see StandInRepository) and sends versions without them.
 */
public class ContainerVersion
    extends com.garsaza.transformer.Version
{
    protected Identifier m_containerID;
    protected ControlledContainer m_container;
    protected Date m_dateCreated = new Date();
    protected Date m_dateLastModified = m_dateCreated;
    protected Date m_expiration;
    protected ExceptionInfoVector m_exceptions;
    protected boolean m_hasException;
    protected int m_publisherRating;
    protected String m_clientFilename;
    protected long m_fileSize;
    /** The content on its way to the server, or null when it is not to change. */
    protected byte[] m_data;

    public com.garsaza.transformer.CVersion getCVersion()
    {
        return new CVersion(m_containerID, this);
    }

    public java.util.Date getDateCreated()
    {
        return m_dateCreated;
    }

    public java.util.Date getDateLastModified()
    {
        return m_dateLastModified;
    }

    public com.garsaza.transformer.ExceptionInfoVector getExceptions()
    {
        return m_exceptions;
    }

    public java.util.Date getExpiration()
    {
        return m_expiration;
    }

    public boolean getHasException()
    {
        return m_hasException;
    }

    public int getPublisherRating()
    {
        return m_publisherRating;
    }

    /**
     * A container version is its own version.
     */
    public com.garsaza.transformer.Version getVersion()
    {
        return this;
    }

    public void setExceptions(com.garsaza.transformer.ExceptionInfoVector exceptions)
    {
        m_exceptions = exceptions;
    }

    public void setExpiration(java.util.Date expiration)
    {
        m_expiration = expiration;
    }

    public void setHasException(boolean hasException)
    {
        m_hasException = hasException;
    }

    public void setPublisherRating(int rating)
    {
        m_publisherRating = rating;
    }

    /**
     * The summary of this version in a container summary; a subclass with a summary class of its
     * own overrides this.
     */
    MiniContainerVersion mini()
    {
        return new MiniContainerVersion(this);
    }

    /**
     * Sets the content this version is to hold; the server stores it when the version is sent.
     */
    protected void setContent(byte[] data)
    {
        m_data = data;
        if (data != null)
            m_fileSize = data.length;
    }

    /**
     * Reads the file as the content this version is to hold; a null file leaves the content as
     * it is.
     */
    protected void setContent(File file)
    {
        if (file == null)
        {
            m_data = null;
            return;
        }
        setContent(StandInRepository.readFile(file));
        if (m_clientFilename == null)
            m_clientFilename = file.getName();
    }
}
