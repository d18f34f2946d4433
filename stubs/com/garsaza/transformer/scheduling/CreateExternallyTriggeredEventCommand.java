package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateExternallyTriggeredEventCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateExternallyTriggeredEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public CreateExternallyTriggeredEventCommand(String arg0, String arg1, boolean arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
