package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateCustomCalendarCommand,
 * which is not shipped with this project: makes a custom calendar with its first year; no two
 * calendars share a name.
 */
public class CreateCustomCalendarCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    private final CustomCalendar m_calendar;

    /**
     * @param type 0 for a default calendar
     * @param nonWorkingDays each 0 (Sunday) to 6
     * @param weekStartDay 0 (Sunday) to 6
     */
    public CreateCustomCalendarCommand(String name, String description, int type, int[] nonWorkingDays,
        java.util.Date[] nonWorkingDates, java.util.Date[] workingDates, int weekStartDay,
        com.garsaza.transformer.scheduling.CalendarYear year) throws com.garsaza.transformer.BadParameterException
    {
        m_calendar = new CustomCalendar(name, description, type, nonWorkingDays, nonWorkingDates, workingDates,
            weekStartDay, year);
    }

    /**
     * Throws when another stored calendar has the calendar's name.
     */
    static void mustBeUnique(StandInSession session, CustomCalendar calendar) throws TransformerException
    {
        Object other = new GetCustomCalendarCommand(calendar.getName()).run(session);
        if (other != null && !((CustomCalendar) other).getIdentifier().equals(calendar.getIdentifier()))
            throw new TransformerException("a calendar named " + calendar.getName() + " exists");
    }

    public Object run(StandInSession session) throws TransformerException
    {
        mustBeUnique(session, m_calendar);
        StandInScheduler.put(session.getStore(), m_calendar);
        return m_calendar;
    }
}
