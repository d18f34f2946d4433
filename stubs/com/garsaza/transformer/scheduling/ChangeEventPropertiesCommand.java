package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ChangeEventPropertiesCommand,
 * which is not shipped with this project: stores a changed copy of an event its owner (or the
 * administrator) sends. The server's record of runs wins over an out-of-date copy: an absolute
 * event keeps whether it fired, unless its date changed, and a recurring event keeps its last run
 * and does not go back to a next run time before it; one without a next run time gets one from
 * its rules.
 */
public class ChangeEventPropertiesCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final Event m_event;

    public ChangeEventPropertiesCommand(com.garsaza.transformer.Event event)
    {
        m_event = event;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Event stored = (Event) stored(session, m_event, m_event.getClass());
        mustChange(session, stored.getOwnerId());
        m_event.touch();
        if (m_event instanceof AbsoluteTimeEvent)
            ((AbsoluteTimeEvent) m_event).keepStateOf((AbsoluteTimeEvent) stored);
        if (m_event instanceof RecurringTimeEvent)
            ((RecurringTimeEvent) m_event).keepStateOf((RecurringTimeEvent) stored);
        if (m_event instanceof RecurringTimeEvent && ((RecurringTimeEvent) m_event).getNextRunTime() == null)
            ((RecurringTimeEvent) m_event).CalculateNextRunAfter(new java.util.Date());
        StandInScheduler.put(session.getStore(), m_event);
        return m_event;
    }
}
