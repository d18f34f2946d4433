package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteCustomCalendarCommand,
 * which is not shipped with this project: removes a custom calendar.
 */
public class DeleteCustomCalendarCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final CustomCalendar m_calendar;

    public DeleteCustomCalendarCommand(com.garsaza.transformer.scheduling.CustomCalendar calendar)
        throws com.garsaza.transformer.BadParameterException
    {
        if (calendar == null)
            throw new BadParameterException("no calendar");
        m_calendar = calendar;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        SchedulerCommand.stored(session, m_calendar, CustomCalendar.class);
        session.getStore().remove(m_calendar.getIdentifier().toString());
        return null;
    }
}
