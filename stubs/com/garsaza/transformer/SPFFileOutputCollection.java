package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SPFFileOutputCollection,
 * which is not shipped with this project: an SPF set as the job engine made it from one version
 * of an SPF file: one file per output format (HTML, PDF, CSV, ...), and for a secure set its
 * security file.
 */
public class SPFFileOutputCollection
    extends com.garsaza.transformer.ControlledContainer
{
    private final CVersion m_spfParentVersion;
    private boolean m_secureMode;
    /** The file of each format, by format name (HTML, PDF, CSV, BQD, HP, LP, PS, Word, Excel, PPT). */
    private final java.util.Hashtable m_formats = new java.util.Hashtable();
    /** The files in the order they were made. */
    private final Vector m_files = new Vector();
    private MiniDataContainerVersion m_securityFile;
    private int m_publisherRating;

    /**
     * @param spfParentVersion the version of the SPF set the formats were made from
     */
    SPFFileOutputCollection(CVersion spfParentVersion, boolean secure)
    {
        m_spfParentVersion = spfParentVersion;
        m_secureMode = secure;
    }

    void setFormat(String format, MiniDataContainerVersion file)
    {
        m_formats.put(format, file);
        m_files.addElement(file);
    }

    /**
     * The files of all formats, in the order they were made.
     */
    Vector files()
    {
        return m_files;
    }

    void setSecurityFile(MiniDataContainerVersion file)
    {
        m_securityFile = file;
    }

    private MiniDataContainerVersion format(String format)
    {
        return (MiniDataContainerVersion) m_formats.get(format);
    }

    public com.garsaza.transformer.MiniDataContainerVersion getBQD()
    {
        return format("BQD");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getCSV()
    {
        return format("CSV");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getHP()
    {
        return format("HP");
    }

    /**
     * The HTML pages of the set; the stand-in writes one page per run.
     */
    public java.util.Vector getHTMLContainers()
    {
        Vector rc = new Vector();
        if (format("HTML") != null)
            rc.addElement(format("HTML"));
        return rc;
    }

    /**
     * The frame around the HTML pages; null, as the stand-in writes single pages.
     */
    public com.garsaza.transformer.MiniDataContainerVersion getHTMLFrame()
    {
        return null;
    }

    public com.garsaza.transformer.MiniDataContainerVersion getListing()
    {
        return format("LP");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getMSExcel()
    {
        return format("Excel");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getMSPPT()
    {
        return format("PPT");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getMSWord()
    {
        return format("Word");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getPDF()
    {
        return format("PDF");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getPostScript()
    {
        return format("PS");
    }

    public int getPublisherRating()
    {
        return m_publisherRating;
    }

    public com.garsaza.transformer.CVersion getSPFParentVersion()
    {
        return m_spfParentVersion;
    }

    public boolean getSecureMode()
    {
        return m_secureMode;
    }

    public com.garsaza.transformer.MiniDataContainerVersion getSecurityFile()
    {
        return m_securityFile;
    }

    public void print()
    {
        System.out.println("SPFFileOutputCollection " + m_name + " (" + m_identifier + "), formats " + m_formats.keySet()
            + ", secure " + m_secureMode);
    }

    public void setPublisherRating(int rating)
    {
        m_publisherRating = rating;
    }

    public void setSecureMode(boolean secure)
    {
        m_secureMode = secure;
    }
}
