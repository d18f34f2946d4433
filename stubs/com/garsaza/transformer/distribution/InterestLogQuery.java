package com.garsaza.transformer.distribution;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.InterestLogQuery,
 * which is not shipped with this project: which interest log entries to find: those of the kinds
 * in a mask (InterestLogEntry.ASYNC_JOB, SCHEDULED_JOB) that started between two times (either
 * may be null), or those of one request id. The last number of the time form is kept as given.
 */
public class InterestLogQuery
    implements com.garsaza.transformer.Transferable
{
    private final int m_kinds;
    private final Date m_from;
    private final Date m_to;
    private final int m_detail;
    private final String m_requestId;

    public InterestLogQuery(int kinds, java.util.Date from, java.util.Date to, int detail)
    {
        m_kinds = kinds;
        m_from = from;
        m_to = to;
        m_detail = detail;
        m_requestId = null;
    }

    public InterestLogQuery(String requestId, int kinds)
    {
        m_kinds = kinds;
        m_from = null;
        m_to = null;
        m_detail = 0;
        m_requestId = requestId;
    }

    /**
     * True when the entry is one this query finds.
     */
    boolean matches(InterestLogEntry entry)
    {
        if ((entry.getKind() & m_kinds) == 0)
            return false;
        if (m_requestId != null && !m_requestId.equals(entry.getRequestId()))
            return false;
        Date d = entry.getDate();
        return (m_from == null || !d.before(m_from)) && (m_to == null || !d.after(m_to));
    }
}
