package com.garsaza.transformer;

import java.util.Date;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: stores an SPF set in the
 * session's current folder, its first version holding an SPF file (sent as bytes, or a stored
 * version of one), the output formats to make from it and further member files; answers with it.
 */
public class CreateSPFSetCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final String m_description;
    private final String m_fileName;
    private final byte[] m_data;
    private final ContainerVersion m_spf;
    private final SPFOutputOptions m_options;
    private final boolean m_secure;
    private final ContainerVersion[] m_members;
    private final String m_label;
    private final int m_minutes;

    /**
     * @param fileName the name of the SPF file the bytes come from
     * @param data the SPF file, or null to use a stored one
     * @param spf the stored version of the SPF file when no bytes are sent
     * @param members further member files (versions of them), or null
     * @param label the label of the first version, or null
     * @param minutes how long the set is kept, in minutes; 0 or less for ever
     */
    public CreateSPFSetCommand(String name, String description, String fileName, byte[] data, ContainerVersion spf,
        SPFOutputOptions options, boolean secure, ContainerVersion[] members, String label, int minutes)
    {
        m_name = name;
        m_description = description;
        m_fileName = fileName;
        m_data = data;
        m_spf = spf;
        m_options = options;
        m_secure = secure;
        m_members = members;
        m_label = label;
        m_minutes = minutes;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        DataContainerVersion spf = m_data != null
            ? StandInJobEngine.file(session, m_fileName, "application/sqr_viewer", m_data)
            : (DataContainerVersion) StandInRepository.storedVersion(store, m_spf);
        VersionedSPFFileCollection set = new VersionedSPFFileCollection(null, m_secure);
        set.setMetaType(StandInRepository.metaType(store, "SPFFileCollection"));
        set.setDescription(m_description);
        if (m_minutes > 0)
            set.setExpiration(new Date(System.currentTimeMillis() + m_minutes * 60000L));
        StandInRepository.place(session, set, m_name);
        SPFFileCollectionVersion version = new SPFFileCollectionVersion(spf, m_options);
        for (int i = 0; m_members != null && i < m_members.length; i++)
            version.add(StandInRepository.storedVersion(store, m_members[i]));
        StandInRepository.addVersion(store, set, version, m_label);
        return set;
    }
}
