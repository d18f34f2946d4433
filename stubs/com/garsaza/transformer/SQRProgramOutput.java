package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgramOutput,
 * which is not shipped with this project: the output of one run of a report program: the files
 * it wrote (one per requested output format) and its SPF set, with the program version that ran.
 */
public class SQRProgramOutput
    extends com.garsaza.transformer.ControlledContainer
{
    private final CVersion m_parentVersion;
    /** MiniDataContainerVersion of each file, the primary one first. */
    private final Vector m_dataContainers = new Vector();
    /** MiniSPFFileCollectionVersion of the SPF set of the run. */
    private final Vector m_versionedSPF = new Vector();
    private ExceptionInfoVector m_exceptions;
    private boolean m_hasException;
    private int m_publisherRating;

    /**
     * @param parentVersion the program version that ran
     */
    SQRProgramOutput(CVersion parentVersion)
    {
        m_parentVersion = parentVersion;
    }

    /**
     * Files the outputs of the run: its files, and its SPF set with the formats made from it.
     */
    void add(Vector files, SPFFileCollectionVersion spf, SPFFileOutputCollection formats)
    {
        m_dataContainers.addAll(files);
        MiniContainerVector rendered = new MiniContainerVector();
        rendered.addElement(formats.mini(0, false));
        m_versionedSPF.addElement(new MiniSPFFileCollectionVersion(spf, rendered));
    }

    /**
     * Files outputs made elsewhere: the files, and an SPF set (null for none) of which no
     * formats are made yet.
     */
    void add(Vector files, SPFFileCollectionVersion spf)
    {
        m_dataContainers.addAll(files);
        if (spf != null)
            m_versionedSPF.addElement(new MiniSPFFileCollectionVersion(spf, new MiniContainerVector()));
    }

    public java.util.Vector getDataContainers()
    {
        return m_dataContainers;
    }

    public com.garsaza.transformer.ExceptionInfoVector getExceptions()
    {
        return m_exceptions;
    }

    public boolean getHasException()
    {
        return m_hasException;
    }

    public com.garsaza.transformer.CVersion getParentVersion()
    {
        return m_parentVersion;
    }

    public int getPublisherRating()
    {
        return m_publisherRating;
    }

    public java.util.Vector getVersionedSPF()
    {
        return m_versionedSPF;
    }

    MiniContainer mini(int max, boolean newestFirst)
    {
        return new MiniSQRProgramOutput(this);
    }

    public void print()
    {
        System.out.println("SQRProgramOutput " + m_name + " (" + m_identifier + "), " + m_dataContainers.size()
            + " file(s), " + m_versionedSPF.size() + " SPF set(s), made by version " + m_parentVersion.getVersion().getID()
            + " of " + m_parentVersion.getIdentifier());
    }

    public void setPublisherRating(int rating)
    {
        m_publisherRating = rating;
    }
}
