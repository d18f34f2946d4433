package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.DeleteEventCommand,
 * which is not shipped with this project: removes an event of the session's user (any event, for
 * the administrator) that no scheduled task uses.
 */
public class DeleteEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final Event m_event;

    public DeleteEventCommand(com.garsaza.transformer.Event event)
    {
        m_event = event;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Event stored = (Event) stored(session, m_event, Event.class);
        mustChange(session, stored.getOwnerId());
        mustBeUnused(session, stored);
        session.getStore().remove(stored.getIdentifier().toString());
        return null;
    }
}
