package com.garsaza.transformer.scheduling;

import java.util.Date;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduledTask,
 * which is not shipped with this project: a task assigned to an event. Each time the event fires
 * the stand-in scheduler runs the task's jobs in the task's execution environment, counts the run
 * and distributes the output with the distribution message. A held task does not run, nor one
 * that has run its maximum number of times (when that is above 0). Only its owner may change it.
 */
public class ScheduledTask
    extends com.garsaza.transformer.Persistent
{
    /** The status before the first run, and after a run that succeeded or failed. */
    public static final String STATUS_WAITING = "Waiting";
    public static final String STATUS_SUCCEEDED = "Succeeded";
    public static final String STATUS_FAILED = "Failed";

    private String m_name;
    private String m_description;
    private Task m_task;
    private Event m_event;
    private int m_priority;
    private boolean m_hold;
    private boolean m_runAlways;
    private DistributionMessage m_distributionTarget;
    private WebsqribeServlet m_servlet;
    private ExecutionEnvironment m_executionEnvironment;
    private int m_maxTimesRun;
    private int m_outputTTL;
    private Uuid m_ownerId;
    private Date m_lastRun;
    private int m_timesRan;
    private String m_status = STATUS_WAITING;

    ScheduledTask(String name, String description, Task task, Event event, int priority, boolean hold,
        boolean runAlways, DistributionMessage target, WebsqribeServlet servlet, ExecutionEnvironment environment,
        int maxTimesRun)
    {
        m_name = name;
        m_description = description;
        m_task = task;
        m_event = event;
        m_priority = priority;
        m_hold = hold;
        m_runAlways = runAlways;
        m_distributionTarget = target;
        m_servlet = servlet;
        m_executionEnvironment = environment;
        m_maxTimesRun = maxTimesRun;
    }

    public boolean canRead(com.garsaza.transformer.User user)
    {
        return canWrite(user);
    }

    public boolean canWrite(com.garsaza.transformer.User user)
    {
        return user != null && m_ownerId != null && m_ownerId.equals(user.getIdentifier());
    }

    public String getDescription()
    {
        return m_description;
    }

    public com.garsaza.transformer.distribution.DistributionMessage getDistributionTarget()
    {
        return m_distributionTarget;
    }

    public com.garsaza.transformer.Event getEvent()
    {
        return m_event;
    }

    public com.garsaza.transformer.scheduling.ExecutionEnvironment getExecutionEnvironment()
    {
        return m_executionEnvironment;
    }

    public boolean getHold()
    {
        return m_hold;
    }

    public java.util.Date getLastRun()
    {
        return m_lastRun;
    }

    public int getMaxTimesRun()
    {
        return m_maxTimesRun;
    }

    public String getName()
    {
        return m_name;
    }

    public int getOutputTTL()
    {
        return m_outputTTL;
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        return m_ownerId;
    }

    public int getPriority()
    {
        return m_priority;
    }

    public boolean getRunAlways()
    {
        return m_runAlways;
    }

    public String getStatus()
    {
        return m_status;
    }

    public com.garsaza.transformer.scheduling.Task getTask()
    {
        return m_task;
    }

    public int getTimesRan()
    {
        return m_timesRan;
    }

    /**
     * True when the task may run now: it is not held and has not reached its maximum runs.
     */
    public boolean isRunnable()
    {
        return !m_hold && (m_maxTimesRun <= 0 || m_timesRan < m_maxTimesRun);
    }

    /**
     * Counts a run that started at the given time; the stand-in scheduler calls this.
     */
    public void ran(Date start, boolean failed)
    {
        m_timesRan++;
        m_lastRun = start;
        m_status = failed ? STATUS_FAILED : STATUS_SUCCEEDED;
    }

    /**
     * Takes the run count, last run and status from the stored copy, which the client's copy of a
     * change does not keep up to date.
     */
    void keepRunsOf(ScheduledTask stored)
    {
        m_timesRan = stored.m_timesRan;
        m_lastRun = stored.m_lastRun;
        m_status = stored.m_status;
    }

    /**
     * Points the task at the current copies of its task and event.
     */
    public void refer(Task task, Event event)
    {
        m_task = task;
        m_event = event;
    }

    public void print(int indent)
    {
        StringBuffer pad = new StringBuffer();
        for (int i = 0; i < indent; i++)
            pad.append(' ');
        System.out.println(pad + "ScheduledTask " + m_name + " (" + m_identifier + "), status " + m_status + ", ran "
            + m_timesRan + " time(s), last " + m_lastRun);
        if (m_task != null)
            m_task.print(indent + 2);
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setDistributionTarget(com.garsaza.transformer.distribution.DistributionMessage distributionTarget)
    {
        m_distributionTarget = distributionTarget;
    }

    public void setEvent(com.garsaza.transformer.Event event)
    {
        m_event = event;
    }

    public void setExecutionEnvironment(com.garsaza.transformer.scheduling.ExecutionEnvironment environment)
    {
        m_executionEnvironment = environment;
    }

    public void setHold(boolean hold)
    {
        m_hold = hold;
    }

    public void setMaxTimesRun(int maxTimesRun)
    {
        m_maxTimesRun = maxTimesRun;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setOutputTTL(int outputTTL)
    {
        m_outputTTL = outputTTL;
    }

    public void setOwnerId(com.brio.one.common.Uuid ownerId)
    {
        m_ownerId = ownerId;
    }

    public void setPriority(int priority) throws com.garsaza.transformer.BadParameterException
    {
        m_priority = priority;
    }

    public void setRunAlways(boolean runAlways)
    {
        m_runAlways = runAlways;
    }

    public void setTask(com.garsaza.transformer.scheduling.Task task)
    {
        m_task = task;
    }
}
