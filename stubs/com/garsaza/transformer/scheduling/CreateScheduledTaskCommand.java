package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateScheduledTaskCommand,
 * which is not shipped with this project: assigns a task to an event, both of which the session's
 * user may see; the new scheduled task belongs to that user.
 */
public class CreateScheduledTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_name;
    private final String m_description;
    private final Task m_task;
    private final Event m_event;
    private final int m_priority;
    private final boolean m_hold;
    private final boolean m_runAlways;
    private final DistributionMessage m_target;
    private final WebsqribeServlet m_servlet;
    private final ExecutionEnvironment m_environment;
    private final int m_maxTimesRun;

    /**
     * @param hold true for a scheduled task that does not run
     * @param maxTimesRun how many times it may run; 0 or less for no limit
     */
    public CreateScheduledTaskCommand(String name, String description, com.garsaza.transformer.scheduling.Task task,
        com.garsaza.transformer.Event event, int priority, boolean hold, boolean runAlways,
        com.garsaza.transformer.distribution.DistributionMessage target, com.garsaza.transformer.WebsqribeServlet servlet,
        com.garsaza.transformer.scheduling.ExecutionEnvironment environment, int maxTimesRun)
    {
        m_name = name;
        m_description = description;
        m_task = task;
        m_event = event;
        m_priority = priority;
        m_hold = hold;
        m_runAlways = runAlways;
        m_target = target;
        m_servlet = servlet;
        m_environment = environment;
        m_maxTimesRun = maxTimesRun;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Task task = (Task) SchedulerCommand.stored(session, m_task, Task.class);
        Event event = (Event) SchedulerCommand.stored(session, m_event, Event.class);
        if (!SchedulerCommand.mayRead(session, task) || !SchedulerCommand.mayRead(session, event))
            throw new TransformerException("the task or the event is not the user's to schedule");
        ScheduledTask rc = new ScheduledTask(m_name, m_description, task, event, m_priority, m_hold, m_runAlways,
            m_target, m_servlet, m_environment, m_maxTimesRun);
        rc.setOwnerId(StandInScheduler.userId(session));
        StandInScheduler.put(session.getStore(), rc);
        return rc;
    }
}
