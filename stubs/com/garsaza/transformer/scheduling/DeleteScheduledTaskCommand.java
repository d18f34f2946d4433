package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteScheduledTaskCommand,
 * which is not shipped with this project: removes a scheduled task of the session's user (any,
 * for the administrator).
 */
public class DeleteScheduledTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final ScheduledTask m_task;

    public DeleteScheduledTaskCommand(com.garsaza.transformer.scheduling.ScheduledTask task)
    {
        m_task = task;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        ScheduledTask stored = (ScheduledTask) SchedulerCommand.stored(session, m_task, ScheduledTask.class);
        SchedulerCommand.mustChange(session, stored.getOwnerId());
        session.getStore().remove(stored.getIdentifier().toString());
        return null;
    }
}
