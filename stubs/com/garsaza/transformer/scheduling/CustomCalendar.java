package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CustomCalendar,
 * which is not shipped with this project: only the members the project calls.
 */
public class CustomCalendar
    extends com.garsaza.transformer.Persistent
{
    public void addYear(com.garsaza.transformer.scheduling.CalendarYear arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void deleteYear(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getClassName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.CalendarYear getFirstYear()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.CalendarYear getLastYear()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date[] getNonWorkingDates()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int[] getNonWorkingDays()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getNumberOfYears()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getWeekMode() throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getWeekStartDay()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date[] getWorkingDates()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.CalendarYear getYear(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.CalendarYear getYearAt(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void modifyYear(int arg0, java.util.Date[] arg1, java.util.Date[] arg2, java.util.Date[] arg3, java.util.Date[] arg4, java.util.Date[] arg5, java.util.Date[] arg6) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setClassName(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEndDate(int arg0, int arg1, int arg2, java.util.Date arg3) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setNonWorkingDates(java.util.Date[] arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setNonWorkingDays(int[] arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriodEnd(int arg0, int arg1, java.util.Date arg2) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPeriodStart(int arg0, int arg1, java.util.Date arg2) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQuarterEnd(int arg0, int arg1, java.util.Date arg2) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setQuarterStart(int arg0, int arg1, java.util.Date arg2) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setStartDate(int arg0, int arg1, int arg2, java.util.Date arg3) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWeekMode(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWeekStartDay(int arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWorkingDates(java.util.Date[] arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
