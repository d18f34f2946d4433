package com.garsaza.transformer.distribution;

import java.util.Date;

import com.garsaza.transformer.User;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.InterestLogEntry,
 * which is not shipped with this project: one line of a user's interest log: a job run (or its
 * distribution to that user) under the name of its job or scheduled task, whether it failed and
 * why. Its kind is ASYNC_JOB or SCHEDULED_JOB, and its request id is the identifier of the async
 * job or scheduled task that ran.
 */
public class InterestLogEntry
    implements com.garsaza.transformer.Transferable
{
    /** The kinds, as bits of a query's kind mask. */
    public static final int ASYNC_JOB = 1;
    public static final int SCHEDULED_JOB = 4;

    private final int m_kind;
    private final String m_requestId;
    private final String m_eventName;
    private final User m_user;
    private final boolean m_failureStatus;
    private final String m_errorMessage;
    private final Date m_date;

    protected InterestLogEntry(int kind, String requestId, String eventName, User user, boolean failed,
        String errorMessage, Date date)
    {
        m_kind = kind;
        m_requestId = requestId;
        m_eventName = eventName;
        m_user = user;
        m_failureStatus = failed;
        m_errorMessage = errorMessage;
        m_date = date;
    }

    public String getErrorMessage()
    {
        return m_errorMessage;
    }

    public String getEventName()
    {
        return m_eventName;
    }

    /**
     * @return true when the run failed
     */
    public boolean getFailureStatus()
    {
        return m_failureStatus;
    }

    public com.garsaza.transformer.User getUser()
    {
        return m_user;
    }

    int getKind()
    {
        return m_kind;
    }

    String getRequestId()
    {
        return m_requestId;
    }

    /**
     * @return when the run started
     */
    Date getDate()
    {
        return m_date;
    }
}
