package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListScheduledTasksCommand,
 * which is not shipped with this project: the scheduled tasks of the session's user (every one,
 * for the administrator), or those of them whose task runs a given job.
 */
public class ListScheduledTasksCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final ControlledContainer m_job;

    public ListScheduledTasksCommand()
    {
        m_job = null;
    }

    public ListScheduledTasksCommand(com.garsaza.transformer.ControlledContainer job)
    {
        m_job = job;
    }

    public Object run(StandInSession session)
    {
        return m_job == null ? new SuperListScheduledTasksCommand().run(session)
            : new SuperListScheduledTasksCommand(m_job).run(session);
    }
}
