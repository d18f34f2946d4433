package com.garsaza.transformer.scheduling;

import java.util.Date;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateAbsoluteTimeEventCommand,
 * which is not shipped with this project: makes an event of the session's user that fires once,
 * at a date.
 */
public class CreateAbsoluteTimeEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_name;
    private final boolean m_hold;
    private final Date m_date;

    public CreateAbsoluteTimeEventCommand(String name, boolean hold, java.util.Date date)
        throws com.garsaza.transformer.TransformerException
    {
        if (date == null)
            throw new TransformerException("an absolute event needs a date");
        m_name = name;
        m_hold = hold;
        m_date = date;
    }

    public Object run(StandInSession session)
    {
        AbsoluteTimeEvent rc = new AbsoluteTimeEvent(m_name, m_hold, m_date);
        rc.setOwnerId(StandInScheduler.userId(session));
        StandInScheduler.put(session.getStore(), rc);
        return rc;
    }
}
