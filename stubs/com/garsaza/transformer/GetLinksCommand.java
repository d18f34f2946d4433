package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetLinksCommand,
 * which is not shipped with this project: answers with the summaries (MiniLink) of the links
 * to the stored object with the identifier.
 */
public class GetLinksCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;

    public GetLinksCommand(String id)
    {
        m_id = id;
    }

    public Object run(StandInSession session) throws Exception
    {
        java.util.Vector links = StandInRepository.links(session.getStore(), m_id);
        ResultVector rc = new ResultVector();
        for (int i = 0; i < links.size(); i++)
            rc.addElement(new MiniLink((Link) links.elementAt(i)));
        return rc;
    }
}
