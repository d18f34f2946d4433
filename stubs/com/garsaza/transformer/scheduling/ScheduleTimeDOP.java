package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeDOP,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduleTimeDOP
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    public ScheduleTimeDOP(String arg0, int arg1, java.util.Date arg2, java.util.Date arg3, int[] arg4, int[] arg5, int[] arg6, int arg7) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getDayType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getDaysOfPeriod()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getPeriods()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDayType(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDaysOfPeriod(int[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriods(int[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
