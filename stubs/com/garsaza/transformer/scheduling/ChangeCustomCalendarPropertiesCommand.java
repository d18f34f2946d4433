package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeCustomCalendarPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeCustomCalendarPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ChangeCustomCalendarPropertiesCommand(com.garsaza.transformer.scheduling.CustomCalendar arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
