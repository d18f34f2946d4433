package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.GetScheduledTaskCommand,
 * which is not shipped with this project: fetches a scheduled task the session's user may see,
 * by identifier, with the current copies of its task and event.
 */
public class GetScheduledTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_id;

    public GetScheduledTaskCommand(String id)
    {
        m_id = id;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Object rc = session.getStore().get(m_id);
        if (!(rc instanceof ScheduledTask) || !SchedulerCommand.mayRead(session, rc))
            throw new TransformerException("no scheduled task " + m_id);
        return SchedulerCommand.fresh(session, rc);
    }
}
