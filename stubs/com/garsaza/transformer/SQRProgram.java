package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgram,
 * which is not shipped with this project: a stored report program (SQRProgramVersion versions),
 * with the subservice (engine and data source) it runs on and whether it runs in secure mode.
 */
public class SQRProgram
    extends com.garsaza.transformer.Program
    implements com.garsaza.transformer.Versionable
{
    private boolean m_dbInfoRequired;
    private boolean m_secureMode;
    private SQRSubService m_subService;

    /**
     * @return the version, or null when the program has no such version
     */
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version version)
    {
        return StandInRepository.findVersion(this, version);
    }

    /**
     * Whether a run must be given the database login.
     */
    public boolean getDBInfoRequiredFlag()
    {
        return m_dbInfoRequired;
    }

    public boolean getSecureMode()
    {
        return m_secureMode;
    }

    public com.garsaza.transformer.SQRSubService getSubService()
    {
        return m_subService;
    }

    MiniContainer mini(int max, boolean newestFirst)
    {
        return new MiniSQRProgram(this, StandInRepository.versions(this, max, newestFirst));
    }

    public void print()
    {
        System.out.println("SQRProgram " + m_name + " (" + m_identifier + "), " + m_versions.size()
            + " version(s), secure " + m_secureMode + ", subservice "
            + (m_subService == null ? null : m_subService.getName()));
    }

    public void setDBInfoRequiredFlag(boolean required)
    {
        m_dbInfoRequired = required;
    }

    public void setSecureMode(boolean secure)
    {
        m_secureMode = secure;
    }

    public void setSubService(com.garsaza.transformer.SQRSubService subService)
    {
        m_subService = subService;
    }
}
