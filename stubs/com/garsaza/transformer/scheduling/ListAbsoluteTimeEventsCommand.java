package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListAbsoluteTimeEventsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListAbsoluteTimeEventsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListAbsoluteTimeEventsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
