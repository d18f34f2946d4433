package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniSPFFileCollectionVersion,
 * which is not shipped with this project: the summary of one version of an SPF set, with the sets
 * of output formats made from it.
 */
public class MiniSPFFileCollectionVersion
    extends com.garsaza.transformer.MiniContainerVersion
{
    private final MiniContainerVector m_jobOutputs;

    MiniSPFFileCollectionVersion(SPFFileCollectionVersion version, MiniContainerVector jobOutputs)
    {
        super(version);
        m_jobOutputs = jobOutputs;
    }

    /**
     * The summaries of the sets of output formats (SPFFileOutputCollection) made from the version.
     */
    public com.garsaza.transformer.MiniContainerVector getJobOutputs()
    {
        return m_jobOutputs;
    }
}
