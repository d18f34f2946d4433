package com.garsaza.transformer.scheduling;

import java.util.Vector;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.UUIDVector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.SuperListScheduledTasksCommand,
 * which is not shipped with this project: the scheduled tasks, or those whose task runs a given
 * job (or a link to it), whose owner is one of given users (by identifier), or whose event or
 * task is one of those given. A user other than the administrator gets only their own.
 */
public class SuperListScheduledTasksCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private String m_jobId;
    private final Vector m_owners;
    private final Vector m_events;
    private final Vector m_tasks;

    public SuperListScheduledTasksCommand()
    {
        this(null, null, null, null);
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.ControlledContainer job)
    {
        this(job, null, null, null);
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.UUIDVector owners)
    {
        this(null, owners.elements(), null, null);
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.scheduling.ExternallyTriggeredEventVector events)
    {
        this(null, null, events.m_elements, null);
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.scheduling.RecurringTimeEventVector events)
    {
        this(null, null, events.m_elements, null);
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.scheduling.TaskVector tasks)
    {
        this(null, null, null, tasks.m_elements);
    }

    private SuperListScheduledTasksCommand(ControlledContainer job, Vector owners, Vector events, Vector tasks)
    {
        m_jobId = job == null ? null : job.getIdentifier().toString();
        m_owners = owners;
        m_events = events;
        m_tasks = tasks;
    }

    /**
     * Lists from now on the scheduled tasks whose task runs the job through the link.
     */
    public void refresh(com.garsaza.transformer.MiniLink link)
    {
        m_jobId = link.getIdentifier().toString();
    }

    /**
     * True when one of the objects has the identifier.
     */
    private static boolean holds(Vector objects, Persistent object)
    {
        for (int i = 0; object != null && i < objects.size(); i++)
        {
            if (((Persistent) objects.elementAt(i)).getIdentifier().equals(object.getIdentifier()))
                return true;
        }
        return false;
    }

    public Object run(StandInSession session)
    {
        Vector all = SchedulerCommand.readable(session, ScheduledTask.class);
        ResultVector rc = new ResultVector();
        for (int i = 0; i < all.size(); i++)
        {
            ScheduledTask st = (ScheduledTask) all.elementAt(i);
            if ((m_jobId == null || (st.getTask() != null && ListTasksCommand.runs(st.getTask(), m_jobId)))
                && (m_owners == null || (st.getOwnerId() != null && m_owners.contains(st.getOwnerId().toString())))
                && (m_events == null || holds(m_events, st.getEvent()))
                && (m_tasks == null || holds(m_tasks, st.getTask())))
                rc.addElement(st);
        }
        return rc;
    }
}
