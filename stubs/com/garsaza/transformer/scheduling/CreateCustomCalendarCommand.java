package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateCustomCalendarCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateCustomCalendarCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public CreateCustomCalendarCommand(String arg0, String arg1, int arg2, int[] arg3, java.util.Date[] arg4, java.util.Date[] arg5, int arg6, com.garsaza.transformer.scheduling.CalendarYear arg7) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
