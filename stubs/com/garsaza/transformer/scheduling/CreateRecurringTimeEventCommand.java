package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateRecurringTimeEventCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateRecurringTimeEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public CreateRecurringTimeEventCommand(String arg0, String arg1, com.garsaza.transformer.scheduling.ScheduleTime[] arg2, boolean arg3, java.util.Date arg4, java.util.Date arg5)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CreateRecurringTimeEventCommand(String arg0, String arg1, com.garsaza.transformer.scheduling.ScheduleTime[] arg2, boolean arg3, java.util.Date arg4, java.util.Date arg5, com.garsaza.transformer.scheduling.ExternallyTriggeredEvent arg6)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setViewType(int arg0) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
