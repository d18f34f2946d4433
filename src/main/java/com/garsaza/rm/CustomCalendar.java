package com.garsaza.rm;

import java.util.Date;

/****
 * The custom calendar object is a container for one or more calendar
 * year objects.
 * <br><p>
 *
 * @snip.complete
 */
public interface CustomCalendar extends RMBase, Updateable
	{
		
	/**
	 * Day numbers run 0 to 6 from Sunday, as getNonWorkingDays reports them. java.util.Calendar
	 * numbers Sunday as 1, so its values cannot be passed here unchanged.
	 */
	public static final int SUNDAY = 0;
	public static final int MONDAY = 1;
	public static final int TUESDAY = 2;
	public static final int WEDNESDAY = 3;
	public static final int THURSDAY = 4;
	public static final int FRIDAY = 5;
	public static final int SATURDAY = 6;
	
	/**
	 * The two week modes returned by getWeekMode.
	 */
	public static final int DEFAULT_WEEK = 0;
	public static final int CUSTOM_WEEK = 1;
	
	
	/****
     * Adds a year object to the custom calendar.
     *
     * @param  newYear the year to add.
     */
	public void addYear(CalendarYear newYear) throws ReportMartException;
	
	/****
     * Deletes a year object from the calendar.
     *
     * @param index the index of the year to delete.
     */
	public void deleteYear(int index) throws ReportMartException;
			
	/**
	 * Returns the Java class name
	 *
	 * @return String.
	 *
	 */
	public String getClassName( )
		throws ReportMartException;
	
	
	/**
	 * Unlike getName, this declares no ReportMartException.
	 */
	public String getDescription( ) ;
	
	/**
	 * Retrieve the first year of the calendar.
	 *
	 * @return CalendarYear
	 *
	 */
	public CalendarYear getFirstYear( )
		throws ReportMartException;
		
	
	
	/**
	 * Return the last year of the calendar.
	 *
	 * @return CalendarYear.
	 *
	 */
	public CalendarYear getLastYear( )
		throws ReportMartException;
		

	
	public String getName( )
		throws ReportMartException;
	
	/**
	 * Gets a data array of non-working dates.
	 *
	 * @return Date[].
	 *
	 */
	public Date[] getNonWorkingDates( )
		throws ReportMartException;

	
	/**
	 * Retrieve the list of days of the week that are non-working.
	 * The return value is an integer array of the days of the week which are 
	 * non-working. 
	 * <p>
	 * <code>
	 * A 0 value indicates sunday is a non-working day.<br>
	 * A 1 value indicates monday is a non-working day.<br>
	 * A 2 value indicates tuesday is a non-working day.<br>
	 * A 3 value indicates wednesday is a non-working day.<br>
	 * A 4 value indicates thursday is a non-working day.<br>
	 * A 5 value indicates friday is a non-working day.<br>
	 * A 6 value indicates saturday is a non-working day.<br>
	 * </code>
	 * <p>
	 *
	 * @return int[]
	 *
	 */
	public int[] getNonWorkingDays( )
		throws ReportMartException;

	public int getNumberOfYears(); 


	public int getType();		
	
	/**
	 * Return the Week Mode
	 * A week mode can have either a DEFAULT or CUSTOM mode as defined by
	 * the constants.
	 *
	 * @return int
	 *
	 */
	public int getWeekMode( ) throws ReportMartException;


	public int getWeekStartDay();
	
	/**
	 * Gets a data array of the working dates.
	 *
	 * @return Date[].
	 *
	 */
	public Date[] getWorkingDates( )
		throws ReportMartException;



	/**
	 * Retrieves a reference to the CalendarYear object for a specified year.
	 * @param year The year to find.
	 *
	 * @return CalendarYear.
	 *
	 */
	public CalendarYear getYear( int year )
		throws ReportMartException;
		
		
	/**
	 * Returns the year object at the specified index.
	 *
	 * @param index the index of the year.
	 */	
	public CalendarYear getYearAt(int index) throws ReportMartException;
		
	
	/**
	 * getYear takes a year value and getYearAt takes an index, so the two are not interchangeable.
	 */
	public QueryVector getYears( )
		throws ReportMartException;
		
	
	public void modifyYear(int yearAt, Date [] workingDates, Date [] nonWorkingDates, 
			Date[] holidays, Date [] periodStartDates,  Date[] periodEndDates, Date [] otherDates)
	throws ReportMartException;
	
	

	
	public void setClassName(String className)	throws ReportMartException;
	
	public void setDescription(String description) throws ReportMartException;
	
	/**
     * Sets the end date for a specific period year.
     *
     * @param yearIndex the index of the year.
     * @param periodIndex the index of the period.
     * @param quarterIndex the index of the quarter.
     * @param date the end date.
     */	
	public void setEndDate(int yearIndex, int periodIndex, 
			int quarterIndex, Date date)
			throws ReportMartException;
	
	/**
     * Sets the start date for a specific period year.
     *
     * @param yearIndex the index of the year.
     * @param periodIndex the index of the period.
     * @param quarterIndex the index of the quarter.
     * @param date the start date.
     */		
	public void setStartDate(int yearIndex, int periodIndex, 
			int quarterIndex, Date date) throws ReportMartException;
	
	/**
	 * Modifies the non-working dates.
	 *
	 * @param dataArray
	 *
	 */
	public void setNonWorkingDates(Date[] dataArray) throws ReportMartException;
	

	/**
	 * This method will set the array of non-working days.
	 *
	 * @param dataArray
	 *
	 */
	public void setNonWorkingDays(int[] dataArray) throws ReportMartException;
	


	
	public void setPeriodEnd(int index, int period,Date period_end)
	throws ReportMartException;

		
	
	public void setPeriodStart(int index, int period,
			Date period_start) throws ReportMartException;

	
	public void setQuarterEnd(int index, int quarter, Date endDate)
	throws ReportMartException;


	public void setQuarterStart(int index, int quarter, Date start)
	throws ReportMartException;

	/**
	 * weekMode is expected to be DEFAULT_WEEK or CUSTOM_WEEK, the modes getWeekMode describes.
	 */
	public void setWeekMode(int weekMode) throws ReportMartException;
	

	public void setWeekStartDay(int weekStartDay) throws ReportMartException;


	public void setWorkingDates(Date[] dataArray) throws ReportMartException;



}// CustomCalendar
