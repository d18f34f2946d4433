package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateBrioQueryOutputCollectionCommand,
 * which is not shipped with this project: stores an empty query job output, not made by a run,
 * in the session's current folder; answers with it.
 */
public class CreateBrioQueryOutputCollectionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final MetaType m_type;
    private final QueryDBConnectivityList m_connectivity;

    /**
     * @param type the output's object type, or null for the type of query job outputs
     * @param connectivity the database connectivity of the job's sections
     */
    public CreateBrioQueryOutputCollectionCommand(String name, MetaType type, QueryDBConnectivityList connectivity)
    {
        m_name = name;
        m_type = type;
        m_connectivity = connectivity;
    }

    public Object run(StandInSession session) throws Exception
    {
        BrioQueryOutputCollection c = new BrioQueryOutputCollection(null);
        c.setMetaType(m_type != null ? m_type : StandInRepository.metaType(session.getStore(), "BrioQueryOutputCollection"));
        c.setQueryDBConnectivity(m_connectivity);
        StandInRepository.place(session, c, m_name);
        return c;
    }
}
