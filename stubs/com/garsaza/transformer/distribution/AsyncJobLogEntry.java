package com.garsaza.transformer.distribution;

import java.util.Date;

import com.garsaza.transformer.User;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.AsyncJobLogEntry,
 * which is not shipped with this project: the run of a job in the background, logged for the user who started it, with its times and the
 * output collection it filed.
 */
public class AsyncJobLogEntry
    extends com.garsaza.transformer.distribution.InterestLogEntry
{
    private final String m_outputContainerUUID;
    private final Date m_stopTime;

    /**
     * @param requestId the async job's handle id
     * @param output the identifier of the output collection, or null when there is none
     */
    public AsyncJobLogEntry(String requestId, String name, User user, boolean failed, String errorMessage, String output,
        Date start, Date stop)
    {
        super(ASYNC_JOB, requestId, name, user, failed, errorMessage, start);
        m_outputContainerUUID = output;
        m_stopTime = stop;
    }

    public String getOutputContainerUUID()
    {
        return m_outputContainerUUID;
    }

    public java.util.Date getStartTime()
    {
        return getDate();
    }

    public java.util.Date getStopTime()
    {
        return m_stopTime;
    }
}
