package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateTaskCommand,
 * which is not shipped with this project: makes a task of the session's user that runs one stored
 * job (an SQR program, a program collection, or a link to one) with the given parameter values.
 * The older form of SQR parameters (a vector of strings) holds the values of the program's asks,
 * in order.
 */
public class CreateTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_name;
    private final String m_description;
    private final boolean m_hold;
    private final Persistent m_job;
    private final ParamVector m_params;
    private final java.util.Vector m_oldParams;
    private final int m_viewType;
    private JobActionList m_actions;
    private JobCycleList m_cycles;

    /**
     * @param hold true for a task that does not run
     * @param viewType Event.VIEW_PUBLIC, VIEW_PERSONAL or VIEW_UNNAMED
     */
    public CreateTaskCommand(String name, String description, boolean hold, com.garsaza.transformer.SQRProgram job,
        java.util.Vector oldParams, com.garsaza.transformer.ParamVector params, int viewType)
    {
        this(name, description, hold, (Persistent) job, oldParams, params, viewType);
    }

    public CreateTaskCommand(String name, String description, boolean hold,
        com.garsaza.transformer.SQRProgramLink link, java.util.Vector oldParams,
        com.garsaza.transformer.ParamVector params, int viewType)
    {
        this(name, description, hold, (Persistent) (Object) link, oldParams, params, viewType);
    }

    public CreateTaskCommand(String name, String description, boolean hold,
        com.garsaza.transformer.VersionedProgramCollection job, com.garsaza.transformer.ParamVector params,
        int viewType)
    {
        this(name, description, hold, (Persistent) job, null, params, viewType);
    }

    public CreateTaskCommand(String name, String description, boolean hold,
        com.garsaza.transformer.VersionedProgramCollectionLink link, com.garsaza.transformer.ParamVector params,
        int viewType)
    {
        this(name, description, hold, (Persistent) (Object) link, null, params, viewType);
    }

    private CreateTaskCommand(String name, String description, boolean hold, Persistent job,
        java.util.Vector oldParams, ParamVector params, int viewType)
    {
        m_name = name;
        m_description = description;
        m_hold = hold;
        m_job = job;
        m_params = params;
        m_oldParams = oldParams;
        m_viewType = viewType;
    }

    public void setJobActions(com.garsaza.transformer.JobActionList actions)
    {
        m_actions = actions;
    }

    public void setJobCycles(com.garsaza.transformer.JobCycleList cycles)
    {
        m_cycles = cycles;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Persistent job = SchedulerCommand.stored(session, m_job, Persistent.class);
        JobDefinition definition = new JobDefinition(job instanceof ControlledContainer ? ((ControlledContainer) job)
            .getName() : null, job.getIdentifier().toString(), m_params == null ? new ParamVector() : m_params, m_oldParams);
        // a program's definition has empty action and cycle lists
        definition.setJobActions(m_actions == null ? new com.garsaza.transformer.JobActionList() : m_actions);
        definition.setJobCycles(m_cycles == null ? new com.garsaza.transformer.JobCycleList() : m_cycles);
        Task rc = new Task(m_name, m_description, m_hold, definition, m_viewType);
        rc.setOwnerId(StandInScheduler.userId(session));
        StandInScheduler.put(session.getStore(), rc);
        return rc;
    }
}
