package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniProgramCollectionVersion,
 * which is not shipped with this project: the summary of one version of a job (a versioned
 * program collection), with the outputs its runs left.
 */
public class MiniProgramCollectionVersion
    extends com.garsaza.transformer.MiniContainerVersion
{
    /** Filled in by the server when it sends the summary (StandInJobEngine). */
    MiniContainerVector m_jobOutputs = new MiniContainerVector();

    MiniProgramCollectionVersion(ProgramCollectionVersion version)
    {
        super(version);
    }

    /**
     * The summaries of the outputs of the runs of this version, oldest first.
     */
    public com.garsaza.transformer.MiniContainerVector getJobOutputs()
    {
        return m_jobOutputs;
    }
}
