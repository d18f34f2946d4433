package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeTaskPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeTaskPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ChangeTaskPropertiesCommand(com.garsaza.transformer.scheduling.Task arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
