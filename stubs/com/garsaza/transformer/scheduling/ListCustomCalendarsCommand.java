package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListCustomCalendarsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListCustomCalendarsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListCustomCalendarsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
