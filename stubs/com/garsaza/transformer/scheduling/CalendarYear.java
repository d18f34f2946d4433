package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CalendarYear,
 * which is not shipped with this project: only the members the project calls.
 */
public class CalendarYear
    extends com.garsaza.transformer.Persistent
{
    public CalendarYear()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CalendarYear(int arg0, java.util.Date[] arg1, java.util.Date[] arg2, java.util.Date[] arg3, java.util.Date[] arg4, java.util.Date[] arg5, java.util.Date[] arg6) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getNumberOfPeriods()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getNumberOfQuarters()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getNumberOfWeeks()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getPeriodEnd(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getPeriodStart(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getQuarterEnd(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getQuarterStart(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getWeekEnd(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getWeekStart(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getYear()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEndDate(int arg0, int arg1, java.util.Date arg2) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriodEnd(int arg0, java.util.Date arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriodStart(int arg0, java.util.Date arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQuarterEnd(int arg0, java.util.Date arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQuarterStart(int arg0, java.util.Date arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStartDate(int arg0, int arg1, java.util.Date arg2) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWeekEnd(int arg0, java.util.Date arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWeekStart(int arg0, java.util.Date arg1) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
