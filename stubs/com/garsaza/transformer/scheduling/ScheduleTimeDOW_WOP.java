package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduleTimeDOW_WOP
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    public ScheduleTimeDOW_WOP(String arg0, int arg1, java.util.Date arg2, java.util.Date arg3, int[] arg4, int[] arg5, int[] arg6, int[] arg7) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getDaysOfWeek()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getPeriods()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getWeeksOfPeriod()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDaysOfWeek(int[] arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriods(int[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWeeksOfPeriod(int[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
