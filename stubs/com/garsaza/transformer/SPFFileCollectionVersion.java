package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SPFFileCollectionVersion,
 * which is not shipped with this project: one version of an SPF set: the version of its SPF file,
 * the output formats to make from it, and further member files.
 */
public class SPFFileCollectionVersion
    extends com.garsaza.transformer.ContainerVersion
{
    private DataContainerVersion m_spf;
    private final SPFOutputOptions m_options;
    private final Vector m_members = new Vector();

    /**
     * @param spf the version of the SPF file
     * @param options the formats to make from it
     */
    SPFFileCollectionVersion(DataContainerVersion spf, SPFOutputOptions options)
    {
        m_spf = spf;
        m_options = options;
    }

    /**
     * Adds a further member file (a version of it).
     */
    public void add(com.garsaza.transformer.ContainerVersion member)
    {
        m_members.addElement(member);
    }

    public com.garsaza.transformer.DataContainerVersion getSPFDataContainer()
    {
        return m_spf;
    }

    public com.garsaza.transformer.SPFOutputOptions getSPFOutputOptions()
    {
        return m_options;
    }

    /**
     * @return the SPF set this is a version of
     */
    public com.garsaza.transformer.Versionable getVersionable()
    {
        return (Versionable) m_container;
    }

    /**
     * @throws BadParameterException for null
     */
    public void setSPFDataContainer(com.garsaza.transformer.DataContainerVersion spf) throws com.garsaza.transformer.BadParameterException
    {
        if (spf == null)
            throw new BadParameterException("an SPF set needs an SPF file");
        m_spf = spf;
    }
}
