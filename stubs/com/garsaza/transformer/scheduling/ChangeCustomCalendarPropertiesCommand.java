package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeCustomCalendarPropertiesCommand,
 * which is not shipped with this project: stores a changed copy of a custom calendar, which keeps
 * a name no other calendar has.
 */
public class ChangeCustomCalendarPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final CustomCalendar m_calendar;

    public ChangeCustomCalendarPropertiesCommand(com.garsaza.transformer.scheduling.CustomCalendar calendar)
    {
        m_calendar = calendar;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        SchedulerCommand.stored(session, m_calendar, CustomCalendar.class);
        CreateCustomCalendarCommand.mustBeUnique(session, m_calendar);
        StandInScheduler.put(session.getStore(), m_calendar);
        return m_calendar;
    }
}
