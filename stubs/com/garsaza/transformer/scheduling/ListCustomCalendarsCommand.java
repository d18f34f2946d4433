package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ListCustomCalendarsCommand,
 * which is not shipped with this project: every custom calendar; calendars are open to all users.
 */
public class ListCustomCalendarsCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public ListCustomCalendarsCommand()
    {
    }

    public Object run(StandInSession session)
    {
        return new ResultVector(StandInScheduler.listed(session.getStore(), CustomCalendar.class));
    }
}
