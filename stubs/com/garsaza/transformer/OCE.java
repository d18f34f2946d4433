package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OCE,
 * which is not shipped with this project: a stored OCE file, which tells how query sections reach
 * their database: the database host, server and API codes and the default login, and an optional
 * meta OCE file. The stand-in reads the host, codes and default user from the file's own bytes
 * when it is loaded (see CreateOCECommand).
 */
public class OCE
    extends com.garsaza.transformer.DataContainer
{
    private String m_dbHost;
    private int m_dbServerCode;
    private int m_dbAPICode;
    private String m_defaultDBUsername;
    private String m_defaultDBPassword;
    private com.brio.one.common.Uuid m_metaOCE;
    private String m_metaOceDBUsername;
    private String m_metaOceDBPassword;
    private boolean m_metaOceUseThis;
    private boolean m_promptUser;
    private boolean m_ssoAllowed;

    /**
     * An OCE file connecting to that database.
     */
    OCE(String dbHost, int dbServerCode, int dbAPICode, String defaultDBUsername)
    {
        m_dbHost = dbHost;
        m_dbServerCode = dbServerCode;
        m_dbAPICode = dbAPICode;
        m_defaultDBUsername = defaultDBUsername;
    }

    public int getDBAPICode()
    {
        return m_dbAPICode;
    }

    public String getDBHost()
    {
        return m_dbHost;
    }

    public int getDBServerCode()
    {
        return m_dbServerCode;
    }

    public String getDefaultDBUsername()
    {
        return m_defaultDBUsername;
    }

    public com.brio.one.common.Uuid getMetaOCE()
    {
        return m_metaOCE;
    }

    public String getMetaOceDBUsername()
    {
        return m_metaOceDBUsername;
    }

    public boolean getMetaOceUseThis()
    {
        return m_metaOceUseThis;
    }

    /**
     * The identifier of this OCE file.
     */
    public Object getUuid()
    {
        return getIdentifier();
    }

    public boolean isPromptUser()
    {
        return m_promptUser;
    }

    public boolean isSSOAllowed()
    {
        return m_ssoAllowed;
    }

    /**
     * Writes the OCE file's connection to standard output (the passwords are not shown).
     */
    public void print()
    {
        super.print();
        System.out.println("  host " + m_dbHost + ", server code " + m_dbServerCode + ", API code " + m_dbAPICode
            + ", user " + m_defaultDBUsername + ", prompt " + m_promptUser + ", SSO " + m_ssoAllowed);
        if (m_metaOCE != null)
            System.out.println("  meta OCE " + m_metaOCE + ", user " + m_metaOceDBUsername + ", use this " + m_metaOceUseThis);
    }

    public void setDefaultDBPassword(String password)
    {
        m_defaultDBPassword = password;
    }

    public void setDefaultDBUsername(String name)
    {
        m_defaultDBUsername = name;
    }

    /**
     * @param id the meta OCE file's identifier (its string form will do), or null for none
     */
    public void setMetaOCE(Object id)
    {
        m_metaOCE = id == null ? null : new com.brio.one.common.Uuid(id.toString());
    }

    public void setMetaOceDBPassword(String password)
    {
        m_metaOceDBPassword = password;
    }

    public void setMetaOceDBUsername(String name)
    {
        m_metaOceDBUsername = name;
    }

    public void setMetaOceUseThis(boolean useThis)
    {
        m_metaOceUseThis = useThis;
    }

    public void setPromptUser(boolean prompt)
    {
        m_promptUser = prompt;
    }

    public void setSSOAllowed(boolean allowed)
    {
        m_ssoAllowed = allowed;
    }
}
