package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: stores, in the session's
 * current folder, the output of a job made of stored files (versions of them): a report output
 * (with its SPF set, if any) or a plain output collection; answers with it.
 */
public class CreateOutputCollectionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final ContainerVersion m_job;
    private final ContainerVersion[] m_members;
    private final boolean[] m_primaries;
    private final boolean m_report;
    private final ContainerVersion m_spf;

    /**
     * @param job the version of the job that made the output, or null
     * @param primaries which members are primary files; null makes the first one primary
     * @param report true for the output of a report program
     * @param spf the version of the report's SPF set, or null
     */
    public CreateOutputCollectionCommand(String name, ContainerVersion job, ContainerVersion[] members,
        boolean[] primaries, boolean report, ContainerVersion spf)
    {
        m_name = name;
        m_job = job;
        m_members = members;
        m_primaries = primaries;
        m_report = report;
        m_spf = spf;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        ContainerVersion job = m_job == null ? null : StandInRepository.storedVersion(store, m_job);
        CVersion made = job == null ? null : job.getCVersion();
        java.util.Vector files = new java.util.Vector();
        for (int i = 0; i < m_members.length; i++)
        {
            boolean primary = m_primaries != null && i < m_primaries.length ? m_primaries[i] : i == 0;
            files.addElement(new MiniDataContainerVersion(StandInRepository.storedVersion(store, m_members[i]), primary));
        }
        ControlledContainer output;
        if (m_report)
        {
            SQRProgramOutput o = new SQRProgramOutput(made);
            o.setMetaType(StandInRepository.metaType(store, "SQRProgramOutput"));
            SPFFileCollectionVersion spf = m_spf == null ? null
                : (SPFFileCollectionVersion) StandInRepository.storedVersion(store, m_spf);
            o.add(files, spf);
            output = o;
        }
        else
        {
            OutputCollection o = new OutputCollection(made);
            o.setMetaType(StandInRepository.metaType(store, "OutputCollection"));
            for (int i = 0; i < files.size(); i++)
                o.addMember((MiniDataContainerVersion) files.elementAt(i));
            output = o;
        }
        StandInRepository.place(session, output, m_name);
        if (job != null)
            StandInJobEngine.recordOutput(store, job, output);
        return output;
    }
}
