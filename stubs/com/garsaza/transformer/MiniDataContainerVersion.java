package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniDataContainerVersion,
 * which is not shipped with this project: the summary of one version of a document, as a member
 * of a collection; the first member of a collection is its primary file.
 */
public class MiniDataContainerVersion
    extends com.garsaza.transformer.MiniContainerVersion
{
    private final boolean m_primary;

    MiniDataContainerVersion(ContainerVersion version, boolean primary)
    {
        super(version);
        m_primary = primary;
    }

    public boolean isPrimaryFile()
    {
        return m_primary;
    }
}
