package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListScheduledTasksCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListScheduledTasksCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListScheduledTasksCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ListScheduledTasksCommand(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
