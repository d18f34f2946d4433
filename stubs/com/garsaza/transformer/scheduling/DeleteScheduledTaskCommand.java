package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteScheduledTaskCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteScheduledTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public DeleteScheduledTaskCommand(com.garsaza.transformer.scheduling.ScheduledTask arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
