package com.garsaza.transformer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OutputCollection,
 * which is not shipped with this project: the output of one run of a job: the files it wrote
 * (versions of stored documents), the job version that ran, and the run's status (0 when the run
 * completed).
 */
public class OutputCollection
    extends com.garsaza.transformer.ControlledContainer
{
    private final CVersion m_generatedBy;
    /** MiniDataContainerVersion of each file, the primary one first. */
    private final Vector m_members = new Vector();
    private ExceptionInfoVector m_exceptions;
    private boolean m_hasException;
    private int m_publisherRating;
    private int m_runStatus;

    /**
     * @param generatedBy the job version that ran, or null for output loaded from files
     */
    OutputCollection(CVersion generatedBy)
    {
        m_generatedBy = generatedBy;
    }

    void addMember(MiniDataContainerVersion file)
    {
        m_members.addElement(file);
    }

    /**
     * The files, as MiniDataContainerVersion.
     */
    public java.util.Enumeration elements()
    {
        return m_members.elements();
    }

    public com.garsaza.transformer.CVersion generatedBy()
    {
        return m_generatedBy;
    }

    public com.garsaza.transformer.ExceptionInfoVector getExceptions()
    {
        return m_exceptions;
    }

    public boolean getHasException()
    {
        return m_hasException;
    }

    /**
     * @throws BadParameterException for an index out of range
     */
    public Object getMember(int index) throws com.garsaza.transformer.BadParameterException
    {
        if (index < 0 || index >= m_members.size())
            throw new BadParameterException("no member " + index + " in " + m_name);
        return m_members.elementAt(index);
    }

    public int getPublisherRating()
    {
        return m_publisherRating;
    }

    /**
     * 0 when the run completed (the stand-in files the output of completed runs only).
     */
    public int getRunStatus()
    {
        return m_runStatus;
    }

    public boolean isEmpty()
    {
        return m_members.isEmpty();
    }

    public void print()
    {
        System.out.println("OutputCollection " + m_name + " (" + m_identifier + "), " + m_members.size()
            + " file(s)" + (m_generatedBy == null ? "" : ", made by version " + m_generatedBy.getVersion().getID()
            + " of " + m_generatedBy.getIdentifier()));
    }

    public void setPublisherRating(int rating)
    {
        m_publisherRating = rating;
    }

    public int size()
    {
        return m_members.size();
    }
}
