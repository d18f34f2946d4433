package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListRecurringTimeEventsCommand,
 * which is not shipped with this project: the recurring events the session's user may see.
 */
public class ListRecurringTimeEventsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListRecurringTimeEventsCommand()
    {
    }

    public Object run(StandInSession session)
    {
        return new ResultVector(SchedulerCommand.readable(session, RecurringTimeEvent.class));
    }
}
