package com.garsaza.transformer.utils;

/**
 * Stand-in for the outside library type com.garsaza.transformer.utils.CalendarUtil,
 * which is not shipped with this project: the name of the default custom calendar, which the
 * stand-in server holds from the start.
 */
public class CalendarUtil
    implements com.garsaza.transformer.Transferable
{
    public static final String DEFAULT_CALENDAR = "DefaultCalendar";

    public static String getDefaultCalendarName()
    {
        return DEFAULT_CALENDAR;
    }
}
