package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ScheduleTimeLastOfType,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScheduleTimeLastOfType
    extends com.garsaza.transformer.scheduling.ScheduleTime
{
    public ScheduleTimeLastOfType(String arg0, int arg1, java.util.Date arg2, java.util.Date arg3, int[] arg4, int[] arg5, int arg6, int arg7, int arg8) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getDay()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOffset()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getPeriods()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDay(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOffset(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriods(int[] arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setType(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
