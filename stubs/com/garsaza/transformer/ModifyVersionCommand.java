package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ModifyVersionCommand,
 * which is not shipped with this project: stores a changed copy of a version in place
 * of the version, with the content the copy brings, if any; gives new job cycles their
 * identifiers; answers with the stored version.
 */
public class ModifyVersionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final ContainerVersion m_version;

    public ModifyVersionCommand(com.garsaza.transformer.ContainerVersion version)
    {
        m_version = version;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        ContainerVersion stored = StandInRepository.storedVersion(store, m_version);
        ControlledContainer c = stored.m_container;
        m_version.m_container = c;
        JobCycleList cycles = m_version instanceof ProgramVersion ? ((ProgramVersion) m_version).getJobCycles() : null;
        for (int i = 0; cycles != null && i < cycles.size(); i++)
        {
            // a new cycle of a job gets its identifier here, so it can carry its own permission
            if (cycles.elementAt(i).getIdentifier() == null)
                cycles.elementAt(i).setIdentifier(new Identifier(com.brio.one.common.Uuid.newUuid().toString()));
        }
        m_version.m_dateLastModified = new java.util.Date();
        boolean sent = m_version.m_data != null;
        StandInRepository.keepData(store, m_version);
        if (!sent)
            m_version.m_fileSize = stored.m_fileSize;
        c.m_versions.setElementAt(m_version, c.m_versions.indexOf(stored));
        c.m_lastModified = m_version.m_dateLastModified;
        return m_version;
    }
}
