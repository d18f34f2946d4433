package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTime,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduleTime
    implements com.garsaza.transformer.Transferable
{
    public String getCalendarName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getDailyEndTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getDailyStartTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getInterval()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getScheduleMode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getYears()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCalendarName(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDailyEndTime(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDailyStartTime(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setInterval(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setYears(int[] arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
