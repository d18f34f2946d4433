package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeTaskPropertiesCommand,
 * which is not shipped with this project: stores a changed copy of a task its owner (or the
 * administrator) sends.
 */
public class ChangeTaskPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final Task m_task;

    public ChangeTaskPropertiesCommand(com.garsaza.transformer.scheduling.Task task)
    {
        m_task = task;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Task stored = (Task) SchedulerCommand.stored(session, m_task, Task.class);
        SchedulerCommand.mustChange(session, stored.getOwnerId());
        StandInScheduler.put(session.getStore(), m_task);
        return m_task;
    }
}
