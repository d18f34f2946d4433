package com.garsaza.transformer.scheduling;

import java.util.Vector;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListTasksCommand,
 * which is not shipped with this project: the tasks the session's user may see, or those of them
 * that run a given job.
 */
public class ListTasksCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final ControlledContainer m_job;

    public ListTasksCommand()
    {
        m_job = null;
    }

    public ListTasksCommand(com.garsaza.transformer.ControlledContainer job)
    {
        m_job = job;
    }

    /**
     * True when the task runs the job of that identifier.
     */
    static boolean runs(Task task, String jobId)
    {
        JobDefinitionVector jobs = task.getJobDefinitionVector();
        for (int i = 0; i < jobs.size(); i++)
        {
            if (jobId.equals(jobs.elementAt(i).getJobUUID()))
                return true;
        }
        return false;
    }

    public Object run(StandInSession session)
    {
        Vector tasks = SchedulerCommand.readable(session, Task.class);
        ResultVector rc = new ResultVector();
        for (int i = 0; i < tasks.size(); i++)
        {
            Task task = (Task) tasks.elementAt(i);
            if (m_job == null || runs(task, m_job.getIdentifier().toString()))
                rc.addElement(task);
        }
        return rc;
    }
}
