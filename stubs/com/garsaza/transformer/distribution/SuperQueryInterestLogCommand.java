package com.garsaza.transformer.distribution;

import java.util.Vector;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SuperQueryInterestLogCommand,
 * which is not shipped with this project: finds the interest log entries of a query, oldest
 * first. A user other than the administrator finds only the entries of their own log.
 */
public class SuperQueryInterestLogCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    private final SuperInterestLogQuery m_query;

    public SuperQueryInterestLogCommand(com.garsaza.transformer.distribution.SuperInterestLogQuery query)
    {
        m_query = query;
    }

    public Object run(StandInSession session)
    {
        Vector log = StandInScheduler.interestLog(session.getStore());
        InterestLogEntryVector rc = new InterestLogEntryVector();
        for (int i = 0; i < log.size(); i++)
        {
            InterestLogEntry e = (InterestLogEntry) log.elementAt(i);
            if (m_query.matches(e) && (StandInScheduler.isAdmin(session)
                || session.getUserName().equals(e.getUser().getName())))
                rc.addElement(e);
        }
        return rc;
    }
}
