package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: stores a document, with the bytes of its
 * first version, in the session's current folder; answers with it.
 */
public class CreateDataContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final MetaType m_type;
    private final String m_clientFilename;
    private final byte[] m_data;

    /**
     * @param type the document's object type, or null for a data file
     * @param clientFilename the name of the file the content comes from
     */
    public CreateDataContainerCommand(String name, MetaType type, String clientFilename, byte[] data)
    {
        m_name = name;
        m_type = type;
        m_clientFilename = clientFilename;
        m_data = data;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        DataContainer dc = new DataContainer();
        dc.setMetaType(m_type != null ? m_type : StandInRepository.metaType(store, "DataContainer"));
        StandInRepository.place(session, dc, m_name);
        DataContainerVersion v = new DataContainerVersion();
        v.setClientFilename(m_clientFilename);
        v.setData(m_data == null ? new byte[0] : m_data);
        StandInRepository.addVersion(store, dc, v, null);
        return dc;
    }
}
