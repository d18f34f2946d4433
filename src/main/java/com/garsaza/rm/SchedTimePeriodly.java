package com.garsaza.rm;

/**
 * Adds a day of the period, a day of the last week and the list of periods to the common SchedTime
 * settings. Every accessor may throw ReportMartException.
 */
public interface SchedTimePeriodly extends SchedTime
{
	/*sets the day of the period of this schedule.
	 * @param int dayOfPeriod: day representing the day in the period on which the this schedule is to be.
	 */
	public void setDayOfPeriod(int dayOfPeriod) throws ReportMartException;

	/*gets the day of the period of this schedule.
	 * @return int: day representing the day in the period on which the this schedule is to be.
	 */
	public int getDayOfPeriod() throws ReportMartException;

	/*sets the day in the last week in the period that is scheduled.
	 * @param int day: day of week representing the last week in period.
	 */
	public void setDay(int day) throws ReportMartException;

	/*gets the day in the last week in the period that is scheduled.
	 * @return int: day of week representing the last week in period.
	 */
	public int getDay() throws ReportMartException;

	/*sets the months on which the schedule task is run.
	 * @param int months[] representing the months on which the schedule is to be.
	 */
	public void setPeriods(int periods[]) throws ReportMartException;

	/*gets the months on which the schedule task is run.
	 * @retun int[] representing the months on which the this schedule is to be.
	 */
	public int[] getPeriods() throws ReportMartException;
}
