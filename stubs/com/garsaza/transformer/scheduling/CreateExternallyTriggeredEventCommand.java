package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateExternallyTriggeredEventCommand,
 * which is not shipped with this project: makes an event of the session's user that fires when
 * it is triggered.
 */
public class CreateExternallyTriggeredEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_name;
    private final String m_description;
    private final boolean m_hold;

    /**
     * @param hold true for an event whose triggers run no tasks
     */
    public CreateExternallyTriggeredEventCommand(String name, String description, boolean hold)
    {
        m_name = name;
        m_description = description;
        m_hold = hold;
    }

    public Object run(StandInSession session)
    {
        ExternallyTriggeredEvent rc = new ExternallyTriggeredEvent(m_name, m_description, m_hold);
        rc.setOwnerId(StandInScheduler.userId(session));
        StandInScheduler.put(session.getStore(), rc);
        return rc;
    }
}
