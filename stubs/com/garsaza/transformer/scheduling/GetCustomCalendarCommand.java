package com.garsaza.transformer.scheduling;

import java.util.Vector;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.GetCustomCalendarCommand,
 * which is not shipped with this project: the custom calendar of a name, or null.
 */
public class GetCustomCalendarCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final String m_name;

    public GetCustomCalendarCommand(String name)
    {
        m_name = name;
    }

    public Object run(StandInSession session)
    {
        Vector all = StandInScheduler.listed(session.getStore(), CustomCalendar.class);
        for (int i = 0; i < all.size(); i++)
        {
            if (((CustomCalendar) all.elementAt(i)).getName().equals(m_name))
                return all.elementAt(i);
        }
        return null;
    }
}
