package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListExternallyTriggeredEventsCommand,
 * which is not shipped with this project: the externally triggered events the session's user may see.
 */
public class ListExternallyTriggeredEventsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListExternallyTriggeredEventsCommand()
    {
    }

    public Object run(StandInSession session)
    {
        return new ResultVector(SchedulerCommand.readable(session, ExternallyTriggeredEvent.class));
    }
}
