package com.garsaza.rm;

import java.util.Date;

/**
 * The <code>CalendarYear</code> interface provides utility used to set the dates for a 
 * period of time in a calendar year. 
 * <p>
 * A <SPAN class="APIName">Calendardbcalendaryear</SPAN>
 * calendar year object is used within a reporting calendar 
 * to define periods, quarters and weeks, for a given subclass of  
 * a ReportingCalendar.  
 * <p>
 * <SPAN class="APIName">Calendardbcalendaryear</SPAN>
 * information is found in the <SPAN class="TableName">CALENDARDBCALENDARYEAR</SPAN> table of the RM schema.
 */
public interface CalendarYear extends RMBase
{
  /**
   * Returns the number of periods in this calendar year.  This allows management of all the
   * periods for this calendar year.
   *
   * @return the number of periods in the calendar year.
   *
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  int getNumberOfPeriods() throws ReportMartException;

  /**
   * Returns the number of quarters in this calendar year. This allows management of all the
   * quarters for this calendar year.
   *
   * @return the number of quarters in the calendar year.
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  int getNumberOfQuarters() throws ReportMartException;

  /**
   * Returns the number of weeks in this calendar year. This allows management of all the
   * weeks for this calendar year.
   *
   * @return the number of weeks in the calendar year.
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  int getNumberOfWeeks() throws ReportMartException;

  /**
   * Set the start date of a specific period.
   *
   * @param periodStart the period number
   * @param startDate the start date of the given period
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setPeriodStart(int periodStart, Date startDate) throws ReportMartException;

  /**
   * Get the start date of a specific period.
   *
   * @param periodStart the period number
   * @return  the start date of the given period
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  Date getPeriodStart(int periodStart) throws ReportMartException;

  /**
   * Get the start date of a specific week.
   *
   * @param weekStart the  week number
   * @exception ReportMartException required if any errors occur during execution of this method
   * @return  the start date of the given week
   */
  Date getWeekStart(int weekStart) throws ReportMartException;

  /**
   * Set the start date of a specific week.
   *
   * @param weekStart the  week number
   * @param startDate the start date of the given week
    * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setWeekStart(int weekStart, Date startDate) throws ReportMartException;

  /**
   * Set the end date of a specific period.
   *
   * @param periodEnd the  period number
   * @param endDate the end date of the given period
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setPeriodEnd(int periodEnd, Date endDate) throws ReportMartException;

  /**
   * Get the end date of a specific period.
   *
   * @param periodEnd the  period number
   * @return  the end date of the given period
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  Date getPeriodEnd(int periodEnd) throws ReportMartException;

  /**
   * Set the start date of a specific quarter.
   *
   * @param quarterStart quarter number
   * @param startDate the start date of the given quarter
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setQuarterStart(int quarterStart, Date startDate) throws ReportMartException;

  /**
   * Get the start date of a specific quarter.
   *
   * @param quarterStart quarter number
   * @return  the start date of the given quarter
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  Date getQuarterStart(int quarterStart) throws ReportMartException;

  /**
   * Set the end date of a specific quarter.
   *
   * @param quarterEnd quarter number
   * @param endDate the end date of the given quarter
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setQuarterEnd(int quarterEnd, Date endDate) throws ReportMartException;

  /**
   * Get the end date of a specific quarter.
   *
   * @param quarterEnd quarter number
   * @return  the end date of the given quarter
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  Date getQuarterEnd(int quarterEnd) throws ReportMartException;

  /**
   * Set the end date of a specific week.
   *
   * @param weekEnd week number
   * @param endDate the end date of the given week
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setWeekEnd(int weekEnd, Date endDate) throws ReportMartException;

  /**
   * Get the end date of a specific week.
   *
   * @param weekEnd week number
   * @return  the end date of the given week
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  Date getWeekEnd(int weekEnd) throws ReportMartException;

  /**
   * Get the year of a specific calendar year
   *
   * @return  the year of this calendar year
   */
  int getYear();

  /**
   * Set the end date of a period, quarter or week based on the level
   *
   * @param level the level in the calendar year
   * @param value the integer value corresponding to the level input
   * @param endDate the end date of the given level
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setEndDate(int level, int value, Date endDate) throws ReportMartException;

  /**
   * Set the start date of a period, quarter or week based on the level
   *
   * @param level the level in the calendar year
   * @param value the integer value corresponding to the level input
   * @param startDate of a period, quarter or week based on the level specified in input
   * @exception ReportMartException required if any errors occur during execution of this method
   */
  void setStartDate(int level, int value, Date startDate) throws ReportMartException;
}
