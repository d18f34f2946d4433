package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.GetTaskCommand,
 * which is not shipped with this project: fetches a task the session's user may see, by
 * identifier.
 */
public class GetTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_id;

    public GetTaskCommand(String id)
    {
        m_id = id;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Object rc = session.getStore().get(m_id);
        if (!(rc instanceof Task) || !SchedulerCommand.mayRead(session, rc))
            throw new TransformerException("no task " + m_id);
        return rc;
    }
}
