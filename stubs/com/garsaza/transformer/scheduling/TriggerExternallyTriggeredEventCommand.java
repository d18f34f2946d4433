package com.garsaza.transformer.scheduling;

import java.util.Date;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.StandInStore;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.TriggerExternallyTriggeredEventCommand,
 * which is not shipped with this project: triggers an event the session's user may see: records
 * the time and, unless the event is held, runs its scheduled tasks, before answering when the
 * command is synchronous, else on a thread of their own. It answers with the event.
 */
public class TriggerExternallyTriggeredEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final ExternallyTriggeredEvent m_event;
    private boolean m_synchronous;

    public TriggerExternallyTriggeredEventCommand(com.garsaza.transformer.scheduling.ExternallyTriggeredEvent event)
    {
        m_event = event;
    }

    public void setSynchronous(boolean synchronous)
    {
        m_synchronous = synchronous;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        final ExternallyTriggeredEvent stored = (ExternallyTriggeredEvent) stored(session, m_event,
            ExternallyTriggeredEvent.class);
        if (!mayRead(session, stored))
            throw new TransformerException("no such ExternallyTriggeredEvent");
        stored.setTriggerDate(new Date());
        if (stored.isHeld())
            return stored;
        final StandInStore store = session.getStore();
        if (m_synchronous)
            StandInScheduler.fire(store, stored);
        else
        {
            Thread t = new Thread(new Runnable()
            {
                public void run()
                {
                    synchronized (store)
                    {
                        StandInScheduler.fire(store, stored);
                    }
                }
            }, "stand-in trigger");
            t.setDaemon(true);
            t.start();
        }
        return stored;
    }
}
