package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListAbsoluteTimeEventsCommand,
 * which is not shipped with this project: the absolute events the session's user may see.
 */
public class ListAbsoluteTimeEventsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListAbsoluteTimeEventsCommand()
    {
    }

    public Object run(StandInSession session)
    {
        return new ResultVector(SchedulerCommand.readable(session, AbsoluteTimeEvent.class));
    }
}
