package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateVersionedProgramCollectionCommand,
 * which is not shipped with this project: stores a generic job in the session's current folder,
 * its first version holding the given stored version of a program; answers with the job.
 */
public class CreateVersionedProgramCollectionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final MetaType m_type;
    private final ProgramVersion m_program;
    private final String m_versionLabel;
    private final String m_description;

    /**
     * @param parents the versions the job's first version is made from; none for a new job
     * @param categoryType the object type of the category the job files its output in
     * @param versionLabel the label of the job's first version
     * @param flags the product's flags for the job
     */
    public CreateVersionedProgramCollectionCommand(String name, com.garsaza.transformer.MetaType type, com.garsaza.transformer.ProgramVersion program, com.garsaza.transformer.ContainerVersion[] parents, com.garsaza.transformer.MetaType categoryType, String versionLabel, Object unused, int flags, String description)
    {
        m_name = name;
        m_type = type;
        m_program = program;
        m_versionLabel = versionLabel;
        m_description = description;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        ProgramVersion program = (ProgramVersion) StandInRepository.storedVersion(store, m_program);
        VersionedProgramCollection job = new VersionedProgramCollection();
        job.setMetaType(m_type);
        job.setDescription(m_description);
        StandInRepository.place(session, job, m_name);
        StandInRepository.addVersion(store, job, new ProgramCollectionVersion(program), m_versionLabel);
        return job;
    }
}
