package com.garsaza.transformer.scheduling;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.Group;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ExecutionEnvironment,
 * which is not shipped with this project: how a scheduled task runs: as which user, with which
 * current folder and group, and with which database login.
 */
public class ExecutionEnvironment
    implements com.garsaza.transformer.Transferable
{
    private FolderInf m_folder;
    private String m_dbUsername;
    private String m_dbPassword;
    private Uuid m_subjectId;
    private Group m_group;

    public ExecutionEnvironment(com.garsaza.transformer.FolderInf folder, String dbUsername, String dbPassword)
    {
        m_folder = folder;
        m_dbUsername = dbUsername;
        m_dbPassword = dbPassword;
    }

    public String getDBUsername()
    {
        return m_dbUsername;
    }

    public com.garsaza.transformer.FolderInf getFolder()
    {
        return m_folder;
    }

    public com.garsaza.transformer.Group getGroup()
    {
        return m_group;
    }

    /**
     * @return the identifier (a Uuid) of the user the task runs as, or null
     */
    public Object getSubjectId()
    {
        return m_subjectId;
    }

    public void setDBPassword(String dbPassword)
    {
        m_dbPassword = dbPassword;
    }

    public void setDBUsername(String dbUsername)
    {
        m_dbUsername = dbUsername;
    }

    public void setSubjectId(com.brio.one.common.Uuid subjectId)
    {
        m_subjectId = subjectId;
    }
}
