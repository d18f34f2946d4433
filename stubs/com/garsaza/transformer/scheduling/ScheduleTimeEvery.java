package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeEvery,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduleTimeEvery
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    public ScheduleTimeEvery(String arg0, int arg1, java.util.Date arg2, java.util.Date arg3, int[] arg4, int arg5, int arg6) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getRepeatInterval()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getRepeatType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRepeatInterval(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRepeatType(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
