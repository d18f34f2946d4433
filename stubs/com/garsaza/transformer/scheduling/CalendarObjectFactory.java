package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CalendarObjectFactory,
 * which is not shipped with this project: only the members the project calls.
 */
public class CalendarObjectFactory
    implements com.garsaza.transformer.Transferable
{
    public static void addCacheEntry(com.garsaza.transformer.scheduling.CustomCalendar arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
