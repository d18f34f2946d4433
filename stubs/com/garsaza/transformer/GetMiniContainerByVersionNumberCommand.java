package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetMiniContainerByVersionNumberCommand,
 * which is not shipped with this project: answers with the summary
 * of one stored object (of the object a link points to, when asked to resolve links), listing
 * its versions newest first.
 */
public class GetMiniContainerByVersionNumberCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private String m_id;
    private int m_version;
    private boolean m_resolveLinks;
    private int m_maxJobRuns = -1;

    public GetMiniContainerByVersionNumberCommand()
    {
    }

    public void setMaxJobRuns(int max)
    {
        m_maxJobRuns = max;
    }

    public void setResolveLinks(boolean resolve)
    {
        m_resolveLinks = resolve;
    }

    public void setUUID(String id)
    {
        m_id = id;
    }

    /**
     * Names the version the caller is after; the summary lists every version.
     */
    public void setVersionNumber(int version)
    {
        m_version = version;
    }

    public Object run(StandInSession session) throws Exception
    {
        ControlledContainer c = StandInRepository.container(session.getStore(), m_id);
        if (c instanceof Link && m_resolveLinks)
            c = StandInRepository.container(session.getStore(), ((Link) c).getReferencedID().toString());
        MiniContainer rc = c.mini(-1, true);
        // a job's summary lists the outputs of its versions' runs
        if (m_maxJobRuns != 0)
            StandInJobEngine.addJobOutputs(session.getStore(), c, rc);
        return rc;
    }
}
