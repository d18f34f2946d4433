package com.garsaza.transformer.utils;

/**
 * Stand-in for the outside library type com.garsaza.transformer.utils.CalendarUtil,
 * which is not shipped with this project: only the members the project calls.
 */
public class CalendarUtil
    implements com.garsaza.transformer.Transferable
{
    public static String getDefaultCalendarName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
