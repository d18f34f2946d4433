package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.TriggerExternallyTriggeredEventCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class TriggerExternallyTriggeredEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public TriggerExternallyTriggeredEventCommand(com.garsaza.transformer.scheduling.ExternallyTriggeredEvent arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSynchronous(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
