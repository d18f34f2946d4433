package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ProgramCollectionVersion,
 * which is not shipped with this project: one version of a generic job: it holds one version of
 * the job's program, with that version's parameters and settings.
 */
public class ProgramCollectionVersion
    extends com.garsaza.transformer.CollectionVersion
{
    /**
     * @param program the version of the program the job runs
     */
    ProgramCollectionVersion(ProgramVersion program)
    {
        m_members.addElement(program);
    }

    public com.garsaza.transformer.ProgramVersion getProgramVersion()
    {
        return (ProgramVersion) m_members.elementAt(0);
    }

    MiniContainerVersion mini()
    {
        return new MiniProgramCollectionVersion(this);
    }
}
