package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListExternallyTriggeredEventsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListExternallyTriggeredEventsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListExternallyTriggeredEventsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
