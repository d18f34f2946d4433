package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetDataCommand,
 * which is not shipped with this project: answers with the content of one version of a
 * stored object (the newest one unless a number is given).
 */
public class GetDataCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;
    private final int m_version;

    /**
     * @param sockets how the client would like the bytes sent; the stand-in sends them whole
     */
    public GetDataCommand(String id, boolean sockets)
    {
        this(id, 0, sockets);
    }

    public GetDataCommand(String id, int version, boolean sockets)
    {
        m_id = id;
        m_version = version;
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultInputStream(StandInRepository.data(session.getStore(), m_id, m_version));
    }
}
