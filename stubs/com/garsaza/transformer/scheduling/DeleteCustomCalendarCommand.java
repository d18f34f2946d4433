package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteCustomCalendarCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteCustomCalendarCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public DeleteCustomCalendarCommand(com.garsaza.transformer.scheduling.CustomCalendar arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
