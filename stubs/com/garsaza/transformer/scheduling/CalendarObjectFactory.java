package com.garsaza.transformer.scheduling;

import java.util.Hashtable;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CalendarObjectFactory,
 * which is not shipped with this project: the client's cache of custom calendars by name, which
 * the import fills with the calendars it reads.
 */
public class CalendarObjectFactory
    implements com.garsaza.transformer.Transferable
{
    private static final Hashtable s_calendars = new Hashtable();

    /**
     * Keeps the calendar under its name, replacing an earlier one of that name.
     */
    public static void addCacheEntry(com.garsaza.transformer.scheduling.CustomCalendar calendar)
    {
        s_calendars.put(calendar.getName(), calendar);
    }
}
