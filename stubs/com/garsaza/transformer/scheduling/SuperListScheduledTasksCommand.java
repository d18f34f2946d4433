package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.SuperListScheduledTasksCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class SuperListScheduledTasksCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public SuperListScheduledTasksCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.UUIDVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.scheduling.ExternallyTriggeredEventVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.scheduling.RecurringTimeEventVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SuperListScheduledTasksCommand(com.garsaza.transformer.scheduling.TaskVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void refresh(com.garsaza.transformer.MiniLink arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
