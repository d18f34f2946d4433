/*
 * Day-of-period schedule: adds get/set pairs for the days of each period, the periods themselves
 * and a day type.
 */
package com.garsaza.rm;

public interface SchedTimeDOP extends SchedTime {
       int[] getDaysOfPeriod() throws ReportMartException;
       void setDaysOfPeriod(int[] i) throws ReportMartException;
       int getDayType() throws ReportMartException;
       void setDayType(int i) throws ReportMartException;
       int[] getPeriods() throws ReportMartException;
       void setPeriods(int[] i) throws ReportMartException;
}
