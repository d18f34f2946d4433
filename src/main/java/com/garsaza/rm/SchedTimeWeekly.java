package com.garsaza.rm;

/**
 * Weekly schedule: a chosen day of the week plus a day of the last week. Both accessors may throw
 * ReportMartException.
 */
public interface SchedTimeWeekly extends SchedTime
{
	/*sets the day of the week of the period of this schedule.
	 * @param int dayOfWeek: day of week representing the day of the 
	 * week on which the this schedule is to be.
	 */
	public void setDayOfWeek(int dayOfWeek) throws ReportMartException;

	/*gets the day of the week of this schedule.
	 * @return int: day of week representing the day of the 
	 * week on which the this schedule is to be.
	 */
	public int getDayOfWeek() throws ReportMartException;

	/*sets the day in the last week in the period that is scheduled.
	 * @param int day: day of week representing the last week in period.
	 */
	public void setDay(int day) throws ReportMartException;

	/*gets the day in the last week in the period that is scheduled.
	 * @return int: day of week representing the last week in period.
	 */
	public int getDay() throws ReportMartException;

}
