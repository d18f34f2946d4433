package com.garsaza.transformer.scheduling;

import java.util.Date;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateRecurringTimeEventCommand,
 * which is not shipped with this project: makes an event of the session's user that fires at
 * the times of its rules between two dates (either may be null), optionally waiting each time for
 * an externally triggered event.
 */
public class CreateRecurringTimeEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_name;
    private final String m_description;
    private final ScheduleTime[] m_times;
    private final boolean m_hold;
    private final Date m_begin;
    private final Date m_end;
    private final ExternallyTriggeredEvent m_trigger;
    private int m_viewType = Event.VIEW_PUBLIC;

    public CreateRecurringTimeEventCommand(String name, String description,
        com.garsaza.transformer.scheduling.ScheduleTime[] times, boolean hold, java.util.Date begin,
        java.util.Date end)
    {
        this(name, description, times, hold, begin, end, null);
    }

    public CreateRecurringTimeEventCommand(String name, String description,
        com.garsaza.transformer.scheduling.ScheduleTime[] times, boolean hold, java.util.Date begin,
        java.util.Date end, com.garsaza.transformer.scheduling.ExternallyTriggeredEvent trigger)
    {
        m_name = name;
        m_description = description;
        m_times = times;
        m_hold = hold;
        m_begin = begin;
        m_end = end;
        m_trigger = trigger;
    }

    /**
     * @param viewType Event.VIEW_PUBLIC (the default), VIEW_PERSONAL or VIEW_UNNAMED
     */
    public void setViewType(int viewType) throws com.garsaza.transformer.TransformerException
    {
        if (viewType < Event.VIEW_PUBLIC || viewType > Event.VIEW_UNNAMED)
            throw new TransformerException("invalid view type: " + viewType);
        m_viewType = viewType;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        ExternallyTriggeredEvent trigger = m_trigger == null ? null
            : (ExternallyTriggeredEvent) stored(session, m_trigger, ExternallyTriggeredEvent.class);
        RecurringTimeEvent rc = new RecurringTimeEvent(m_name, m_description, m_times, m_hold, m_begin, m_end, trigger);
        rc.setViewType(m_viewType);
        rc.setOwnerId(StandInScheduler.userId(session));
        StandInScheduler.put(session.getStore(), rc);
        return rc;
    }
}
