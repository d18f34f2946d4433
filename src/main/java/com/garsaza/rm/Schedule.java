/*
 * Declares the accessors of a recurring schedule: a start time, an effective time, an interval and
 * int arrays of days of month, weeks of month, days of week, months and years. Every accessor
 * except isValid declares ReportMartException.
 */
package com.garsaza.rm;

import java.util.Date;

/**
 * When a recurring event fires: a start time, an interval, and the days, weeks, months and years
 * it is limited to.
 */
public interface Schedule
{
    /**
     * The start time and the effective time are two separate Date values, each with its own getter
     * and setter.
     */
    public Date getStartTime() throws ReportMartException;

    public void setStartTime(Date startTime) throws ReportMartException;

    /**
     * The limits are plain int arrays, with separate arrays for days of month, weeks of month,
     * days of week, months and years.
     */
    public int[] getDaysOfMonth() throws ReportMartException;

    public void setDaysOfMonth(int[] days) throws ReportMartException;

    public int[] getWeeksOfMonth() throws ReportMartException;

    public void setWeeksOfMonth(int[] weeks) throws ReportMartException;

    public int[] getDaysOfWeek() throws ReportMartException;

    public void setDaysOfWeek(int[] days) throws ReportMartException;

    public int[] getMonths() throws ReportMartException;

    public void setMonths(int[] months) throws ReportMartException;

    public int[] getYears() throws ReportMartException;

    public void setYears(int[] years) throws ReportMartException;

    public Date getEffectiveTime() throws ReportMartException;

    public void setEffectiveTime(Date effectiveTime) throws ReportMartException;

    public int getInterval() throws ReportMartException;

    public void setInterval(int interval) throws ReportMartException;

    /**
     * isValid declares no checked exception, so an implementation can throw only unchecked ones
     * from it.
     */
    public boolean isValid();
}
