package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.VersionedSPFFileCollection,
 * which is not shipped with this project: a stored SPF set, kept in versions
 * (SPFFileCollectionVersion), each with its SPF file. A set a report run made names the output of
 * that run.
 */
public class VersionedSPFFileCollection
    extends com.garsaza.transformer.ControlledContainer
    implements com.garsaza.transformer.Versionable
{
    private final Identifier m_outputID;
    private final boolean m_secureMode;

    /**
     * @param outputID the output of the run that made the set, or null for a set loaded from a file
     */
    VersionedSPFFileCollection(com.brio.one.common.Uuid outputID, boolean secure)
    {
        m_outputID = Identifier.createIdentifier(outputID);
        m_secureMode = secure;
    }

    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version version)
    {
        return StandInRepository.findVersion(this, version);
    }

    /**
     * @return the output of the run that made the set, or null
     */
    public com.garsaza.transformer.Identifier getSQRProgramOutputID()
    {
        return m_outputID;
    }

    public boolean getSecureMode()
    {
        return m_secureMode;
    }

    public com.garsaza.transformer.Version[] getVersions()
    {
        return StandInRepository.versions(this);
    }

    public void print()
    {
        System.out.println("VersionedSPFFileCollection " + m_name + " (" + m_identifier + "), " + m_versions.size()
            + " version(s), output " + m_outputID + ", secure " + m_secureMode);
    }
}
