package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeQuarterly,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduleTimeQuarterly
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    public ScheduleTimeQuarterly(String arg0, int arg1, java.util.Date arg2, java.util.Date arg3, int[] arg4, int arg5, int arg6) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getDay()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getDayOfQuarter()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDay(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDayOfQuarter(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
