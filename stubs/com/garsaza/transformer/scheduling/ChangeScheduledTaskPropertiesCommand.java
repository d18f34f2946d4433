package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeScheduledTaskPropertiesCommand,
 * which is not shipped with this project: stores a changed copy of a scheduled task its owner (or
 * the administrator) sends; its task and event must be stored ones, and its runs are kept.
 */
public class ChangeScheduledTaskPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final ScheduledTask m_task;

    public ChangeScheduledTaskPropertiesCommand(com.garsaza.transformer.scheduling.ScheduledTask task)
    {
        m_task = task;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        ScheduledTask stored = (ScheduledTask) SchedulerCommand.stored(session, m_task, ScheduledTask.class);
        SchedulerCommand.mustChange(session, stored.getOwnerId());
        m_task.refer((Task) SchedulerCommand.stored(session, m_task.getTask(), Task.class),
            (Event) SchedulerCommand.stored(session, m_task.getEvent(), Event.class));
        m_task.keepRunsOf(stored);
        StandInScheduler.put(session.getStore(), m_task);
        return m_task;
    }
}
