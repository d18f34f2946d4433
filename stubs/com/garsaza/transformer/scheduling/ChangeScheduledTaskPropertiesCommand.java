package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeScheduledTaskPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeScheduledTaskPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ChangeScheduledTaskPropertiesCommand(com.garsaza.transformer.scheduling.ScheduledTask arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
