/*
 * Day-of-week within week-of-period schedule: adds get/set pairs for the days of the week, the
 * weeks of each period and the periods.
 */
package com.garsaza.rm;

public interface SchedTimeDOW_WOP extends SchedTime {
      int[] getDaysOfWeek() throws ReportMartException;
      void setDaysOfWeek(int[] i) throws ReportMartException;
      int[] getWeeksOfPeriod() throws ReportMartException;
      void setWeeksOfPeriod(int[] i) throws ReportMartException;
      int[] getPeriods() throws ReportMartException;
      void setPeriods(int[] i) throws ReportMartException;

}
