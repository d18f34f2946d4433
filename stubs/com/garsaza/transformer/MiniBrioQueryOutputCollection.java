package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryOutputCollection,
 * which is not shipped with this project: the summary of a query job's output collection that a
 * run answers with, with the status the run ended with.
 */
public class MiniBrioQueryOutputCollection
    extends com.garsaza.transformer.MiniContainer
{
    private final int m_jobStatus;

    /**
     * @param jobStatus the JobStatusTypeEnum value the run ended with
     */
    MiniBrioQueryOutputCollection(BrioQueryOutputCollection output, int jobStatus)
    {
        super(output);
        m_jobStatus = jobStatus;
    }

    public int getJobStatusValue()
    {
        return m_jobStatus;
    }
}
