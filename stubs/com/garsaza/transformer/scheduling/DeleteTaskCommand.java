package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteTaskCommand,
 * which is not shipped with this project: removes a task of the session's user (any task, for the
 * administrator) that no scheduled task uses.
 */
public class DeleteTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final Task m_task;

    public DeleteTaskCommand(com.garsaza.transformer.scheduling.Task task)
    {
        m_task = task;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Task stored = (Task) SchedulerCommand.stored(session, m_task, Task.class);
        SchedulerCommand.mustChange(session, stored.getOwnerId());
        SchedulerCommand.mustBeUnused(session, stored);
        session.getStore().remove(stored.getIdentifier().toString());
        return null;
    }
}
