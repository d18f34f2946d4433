package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteEventCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public DeleteEventCommand(com.garsaza.transformer.Event arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
