package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetContainerCommand,
 * which is not shipped with this project: answers with the stored object that has the
 * identifier.
 */
public class GetContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;

    public GetContainerCommand(com.brio.one.common.Uuid id)
    {
        m_id = id.toString();
    }

    public GetContainerCommand(String id)
    {
        m_id = id;
    }

    /**
     * The stored object is sent with all of its versions, so the version number only names the
     * one the caller is after.
     */
    public GetContainerCommand(String id, int version)
    {
        m_id = id;
    }

    public Object run(StandInSession session) throws Exception
    {
        Persistent p = m_id == null ? null : session.getStore().get(m_id);
        if (p == null)
            throw new TransformerException("no object with id " + m_id);
        return p;
    }
}
