package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListRecurringTimeEventsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListRecurringTimeEventsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListRecurringTimeEventsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
