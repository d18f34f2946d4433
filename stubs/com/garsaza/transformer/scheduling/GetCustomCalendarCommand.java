package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.GetCustomCalendarCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetCustomCalendarCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public GetCustomCalendarCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
