package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryJob,
 * which is not shipped with this project: a stored query job: a program collection whose versions
 * (BrioQueryJobVersion) each name the program version holding the job's query document, the
 * document's sections and their database connectivity, and the job's actions. The job itself
 * says whether its actions are locked, whether it is shown in a thin client, and the object type
 * of the output collections its runs make.
 */
public class BrioQueryJob
    extends com.garsaza.transformer.VersionedProgramCollection
{
    private boolean m_actionsLocked;
    private boolean m_thinClientView;
    private MetaType m_outputType;

    public boolean getActionsLocked()
    {
        return m_actionsLocked;
    }

    public void setActionsLocked(boolean actionsLocked)
    {
        m_actionsLocked = actionsLocked;
    }

    public boolean getThinClientView()
    {
        return m_thinClientView;
    }

    public void setThinClientView(boolean thinClientView)
    {
        m_thinClientView = thinClientView;
    }

    /**
     * The object type of the output collections the job's runs make.
     */
    MetaType getOutputType()
    {
        return m_outputType;
    }

    void setOutputType(MetaType outputType)
    {
        m_outputType = outputType;
    }

    MiniContainer mini(int max, boolean newestFirst)
    {
        return new MiniBrioQueryJob(this, StandInRepository.versions(this, max, newestFirst));
    }

    /**
     * Writes the job and its versions' sections to standard output, indented by that many steps.
     */
    public void print(int indent)
    {
        String pad = "                ".substring(0, Math.min(16, 2 * indent));
        System.out.println(pad + getClass().getSimpleName() + " " + m_name + " (" + m_identifier + "), "
            + m_versions.size() + " version(s), thin client " + m_thinClientView + ", actions locked "
            + m_actionsLocked);
        for (int i = 0; i < m_versions.size(); i++)
            ((BrioQueryJobVersion) m_versions.elementAt(i)).print(indent + 1);
    }
}
