package com.garsaza.transformer;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.AsyncJobHandle,
 * which is not shipped with this project: the handle of a job run in the background. The job
 * engine keeps the server's copy and moves it from RUNNING to DONE, FAILED or KILLED; clients
 * hold copies that the state, wait and kill commands refresh.
 */
public class AsyncJobHandle
    implements com.garsaza.transformer.Transferable
{
    /** The states of a run. */
    public static final int RUNNING = 1;
    public static final int DONE = 2;
    public static final int FAILED = 3;
    public static final int KILLED = 4;

    private final String m_handleID;
    private String m_jobName;
    private String m_scheduleName;
    private String m_folderUUID;
    private Date m_startDateTime;
    private int m_state;

    /**
     * A handle that names a run by its id only; the state command fills in the rest.
     */
    public AsyncJobHandle(String handleID)
    {
        m_handleID = handleID;
    }

    /**
     * The handle of a run that starts now.
     *
     * @param folderUUID the folder the run writes its output to
     */
    AsyncJobHandle(String handleID, String jobName, String scheduleName, String folderUUID)
    {
        m_handleID = handleID;
        m_jobName = jobName;
        m_scheduleName = scheduleName;
        m_folderUUID = folderUUID;
        m_startDateTime = new Date();
        m_state = RUNNING;
    }

    /**
     * A copy of the handle as it is now.
     */
    AsyncJobHandle(AsyncJobHandle other)
    {
        m_handleID = other.m_handleID;
        m_jobName = other.m_jobName;
        m_scheduleName = other.m_scheduleName;
        m_folderUUID = other.m_folderUUID;
        m_startDateTime = other.m_startDateTime;
        m_state = other.m_state;
    }

    public String getFolderUUID()
    {
        return m_folderUUID;
    }

    public String getHandleID()
    {
        return m_handleID;
    }

    public String getJobName()
    {
        return m_jobName;
    }

    /**
     * The name of the schedule that started the run; null for a run a client started.
     */
    public String getScheduleName()
    {
        return m_scheduleName;
    }

    public java.util.Date getStartDateTime()
    {
        return m_startDateTime;
    }

    public int getState()
    {
        return m_state;
    }

    void setState(int state)
    {
        m_state = state;
    }
}
