package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetMiniContainersCommand,
 * which is not shipped with this project: answers with the summary of one stored
 * object and of its versions.
 */
public class GetMiniContainersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private String m_id;
    private int m_maxVersions = -1;
    private int m_sortOrder;
    private boolean m_clientFilename;
    private boolean m_resolveCollections;
    private boolean m_spfHTML;
    private boolean m_spfOptions;
    private int m_maxJobRuns = -1;

    public GetMiniContainersCommand()
    {
    }

    public void setClientFilename(boolean clientFilename)
    {
        m_clientFilename = clientFilename;
    }

    public void setMaxJobRuns(int max)
    {
        m_maxJobRuns = max;
    }

    /**
     * @param max the most versions to list; -1 for all
     */
    public void setMaxVersions(int max)
    {
        m_maxVersions = max;
    }

    public void setResolveCollections(boolean resolve)
    {
        m_resolveCollections = resolve;
    }

    public void setSPFOutputHTMLContainers(boolean html)
    {
        m_spfHTML = html;
    }

    public void setSPFOutputOptions(boolean options)
    {
        m_spfOptions = options;
    }

    /**
     * @param order 4 lists the versions newest first; any other order, oldest first
     */
    public void setSortOrder(int order)
    {
        m_sortOrder = order;
    }

    public void setUUID(String id)
    {
        m_id = id;
    }

    public Object run(StandInSession session) throws Exception
    {
        ControlledContainer c = StandInRepository.container(session.getStore(), m_id);
        ResultVector rc = new ResultVector();
        MiniContainer mini = c.mini(m_maxVersions, m_sortOrder == 4);
        StandInJobEngine.addJobOutputs(session.getStore(), c, mini);
        rc.addElement(mini);
        return rc;
    }
}
