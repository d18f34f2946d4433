package com.garsaza.rm;

/**
 * Quarterly schedule: a day number within the quarter plus a day of the last week. Both accessors
 * may throw ReportMartException.
 */
public interface SchedTimeQuarterly extends SchedTime
{
	/*sets the day of the quarter of this schedule.
	 * @param int dayOfQuarter: day representing the day of the 
	 * quarter on which the this schedule is to be.
	 */
	public void setDayOfQuarter(int dayOfQuarter) throws ReportMartException;

	/*gets the day of the quarter of this schedule.
	 * @return int: day representing the day of the 
	 * quarter on which the this schedule is to be.
	 */
	public int getDayOfQuarter() throws ReportMartException;

	/*sets the day in the last week in the period that is scheduled.
	 * @param int day: day of week representing the last week in period.
	 */
	public void setDay(int day) throws ReportMartException;

	/*gets the day in the last week in the period that is scheduled.
	 * @return int: day of week representing the last week in period.
	 */
	public int getDay() throws ReportMartException;

}
