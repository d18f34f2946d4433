package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListTasksCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListTasksCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListTasksCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ListTasksCommand(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
