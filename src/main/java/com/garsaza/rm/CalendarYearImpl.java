/*
 * Wraps a scheduling-layer calendar year so callers can reach its quarter, period and week dates
 * through methods that throw ReportMartException. Each instance method fetches the wrapped object
 * through __getInternalCalendarYear and delegates to it. Most getters convert any Throwable, while
 * setters convert only BadParameterException. The factory that takes a year and a start date first
 * derives four quarter and twelve period boundaries with the static compute methods. It then
 * builds the wrapped object with null week arrays. The compute methods step a Calendar forward by
 * months, and each end date is the next boundary minus one day.
 */
package com.garsaza.rm;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarYearImpl extends RMBaseImpl implements CalendarYear {

	/**
	 * Package-private, so outside code gets instances only through the public getInstance
	 * factories.
	 */
	CalendarYearImpl(com.garsaza.transformer.scheduling.CalendarYear calYear)
			throws ReportMartException {

		super(calYear);

	}

	public com.garsaza.transformer.scheduling.CalendarYear __getInternalCalendarYear() {
		// The cast succeeds only when the base class holds the scheduling CalendarYear type. Every
		// delegating method below depends on this.
		return (com.garsaza.transformer.scheduling.CalendarYear) getPersistent();
	}

	/**
	 * Wraps an empty scheduling CalendarYear built with its no-argument constructor.
	 */
	static CalendarYear getInstance() throws ReportMartException {
		return new CalendarYearImpl(
				new com.garsaza.transformer.scheduling.CalendarYear());
	}

	public static CalendarYear getInstance(
			com.garsaza.transformer.scheduling.CalendarYear calYear)
			throws ReportMartException {

		return new CalendarYearImpl(calYear);
	}

	/**
	 * Computes all dates for the specified year and start date
	 */

	public static CalendarYear getInstance(int year, Date startDate)
			throws ReportMartException {
		// Starts must be computed before ends because each end is derived from its start. For a
		// start of 1 Jan 2020 the quarter starts are 1 Jan, 1 Apr, 1 Jul and 1 Oct, and the ends
		// are 31 Mar, 30 Jun, 30 Sep and 31 Dec.
		Date[] quarterStarts = computeQtrStartDates(startDate);
		Date[] quarterEnds = computeQtrEndDates(quarterStarts);

		Date[] periodStarts = computePeriodStartDates(startDate);
		Date[] periodEnds = computePeriodEndDates(periodStarts);

		try {
			// The year argument is passed through unchanged and is not compared with the year of
			// startDate.
			com.garsaza.transformer.scheduling.CalendarYear cal = new com.garsaza.transformer.scheduling.CalendarYear(
					year, quarterStarts, quarterEnds, periodStarts,
					periodEnds, null, null /* weeks start and ends */);

			return new CalendarYearImpl(cal);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			// Only a fixed message is kept, and the BadParameterException is not attached as the
			// cause.
			throw new ReportMartException("BadParameter from TAPI");
		}

	}

	/**
	 * Creates a new calendar year with the specified dates.
	 */
	public static CalendarYear getInstance(int year, Date[] qtrStarts,
			Date[] qtrEnds, Date[] periodStarts, Date[] periodEnds,
			Date[] weekStarts, Date[] weekEnds) throws ReportMartException {

		try {
			com.garsaza.transformer.scheduling.CalendarYear cal = new com.garsaza.transformer.scheduling.CalendarYear(
					year, qtrStarts, qtrEnds, periodStarts, periodEnds,
					weekStarts, weekEnds);

			return new CalendarYearImpl(cal);

		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException("BadParameter from TAPI");
		}
	}

	public int getNumberOfPeriods() throws ReportMartException {
		try {
			// Any Throwable from the wrapped object, including runtime exceptions, arrives at the
			// caller as a ReportMartException.
			return __getInternalCalendarYear().getNumberOfPeriods();
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	public int getNumberOfQuarters() throws ReportMartException {
		try {
			return __getInternalCalendarYear().getNumberOfQuarters();
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Returns the weeks in the year.
	 */
	public int getNumberOfWeeks() throws ReportMartException {
		try {
			return __getInternalCalendarYear().getNumberOfWeeks();
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the start date for the specified period.
	 */
	public void setPeriodStart(int period, Date value)
			throws ReportMartException {
		try {
			__getInternalCalendarYear().setPeriodStart(period, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	/**
	 * Gets the start date for the specified period.
	 */
	public Date getPeriodStart(int period) throws ReportMartException {

		try {
			return __getInternalCalendarYear().getPeriodStart(period);
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the end date for the specified period.
	 */
	public void setPeriodEnd(int period, Date value) throws ReportMartException {
		try {
			__getInternalCalendarYear().setPeriodEnd(period, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	/**
	 * Gets the start date for the specified week.
	 */
	public Date getWeekStart(int index) throws ReportMartException {

		try {
			return __getInternalCalendarYear().getWeekStart(index);
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the start date for the specified week.
	 */
	public void setWeekStart(int index, Date value) throws ReportMartException {
		try {
			__getInternalCalendarYear().setWeekStart(index, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	/**
	 * Gets the end date for the specified period
	 */
	public Date getPeriodEnd(int period) throws ReportMartException {
		try {
			return __getInternalCalendarYear().getPeriodEnd(period);
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	public void setQuarterStart(int quarter, Date value)
			throws ReportMartException {
		try {
			__getInternalCalendarYear().setQuarterStart(quarter, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	public Date getQuarterStart(int quarter) throws ReportMartException {
		try {
			return __getInternalCalendarYear().getQuarterStart(quarter);
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	public void setQuarterEnd(int quarter, Date value)
			throws ReportMartException {
		try {
			__getInternalCalendarYear().setQuarterEnd(quarter, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	public Date getQuarterEnd(int quarter) throws ReportMartException {
		try {
			return __getInternalCalendarYear().getQuarterEnd(quarter);
		} catch (Throwable e) {
			throw new ReportMartException(e);
		}
	}

	public void setWeekEnd(int period, Date value) throws ReportMartException {
		try {
			__getInternalCalendarYear().setWeekEnd(period, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	public Date getWeekEnd(int period) throws ReportMartException {
		try {
			// Unlike the other getters, this one catches only BadParameterException, so runtime
			// exceptions propagate unwrapped.
			return __getInternalCalendarYear().getWeekEnd(period);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	public int getYear() {
		// Nothing is caught here, so any exception from the wrapped object reaches the caller
		// directly.
		return __getInternalCalendarYear().getYear();
	}

	public void setEndDate(int period, int date, Date value)
			throws ReportMartException {
		try {
			__getInternalCalendarYear().setEndDate(period, date, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	public void setStartDate(int period, int date, Date value)
			throws ReportMartException {
		try {
			__getInternalCalendarYear().setStartDate(period, date, value);
		} catch (com.garsaza.transformer.BadParameterException bpe) {
			throw new ReportMartException(bpe);
		}
	}

	public static Date[] computeQtrStartDates(Date startDate) {
		Date[] result = new Date[4];

		result[0] = startDate;

		// The calendar comes from a default-locale date format, so it uses the default time zone
		// and lenient field handling.
		Calendar cal = DateFormat.getDateInstance().getCalendar();
		cal.setTime(startDate);
		for (int i = 1, ii = result.length; i < ii; i++) {
			// Leniency normalizes overflowing months. For example, month 12 becomes January of the
			// following year. Each step adds to the value left by the previous step.
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);
			// getTime returns a new Date on each call, so the array entries never share one
			// object.
			result[i] = cal.getTime();
		}

		return result;
	}

	public static Date[] computeQtrEndDates(Date[] qtrStartDates) {

		Date[] result = new Date[4];
		Calendar cal = DateFormat.getDateInstance().getCalendar();

		// Exactly four entries are read. A shorter array throws ArrayIndexOutOfBoundsException,
		// and a null entry fails inside setTime.
		for (int i = 0, ii = result.length; i < ii; i++) {
			cal.setTime(qtrStartDates[i]);
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);
			// Day zero rolls back to the last day of the previous month. For example, 1 Apr moves
			// to day 0 and becomes 31 Mar, so each end is the day before the next quarter start.
			cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
			result[i] = cal.getTime();
		}

		return result;
	}

	public static Date[] computePeriodStartDates(Date startDate) {

		Date[] periodStartDates = new Date[12];

		periodStartDates[0] = startDate;

		Calendar calendar = DateFormat.getDateInstance().getCalendar();

		calendar.setTime(startDate);
		// Each pass adds one month to the running calendar. A start of 15 Jan yields 15 Feb, 15
		// Mar and so on through 15 Dec.
		for (int i = 1, ii = periodStartDates.length; i < ii; i++) {
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
			periodStartDates[i] = calendar.getTime();
		}

		return periodStartDates;
	}

	public static Date[] computePeriodEndDates(Date[] periodStartDates) {

		Date[] periodEndDates = new Date[12];
		Calendar calendar = DateFormat.getDateInstance().getCalendar();

		for (int i = 0, ii = periodEndDates.length; i < ii; i++) {
			calendar.setTime(periodStartDates[i]);
			// The next month's boundary minus one day gives the period end. For example, 15 Feb
			// becomes 15 Mar and then 14 Mar. Twelve start entries must be present.
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
			calendar.set(Calendar.DAY_OF_MONTH, calendar
					.get(Calendar.DAY_OF_MONTH) - 1);
			periodEndDates[i] = calendar.getTime();
		}

		return periodEndDates;
	}

	/**
	 * Debug function. Prints the data.
	 */
	public void print() {
		// Delegates output entirely to the wrapped object and wraps no exceptions.
		__getInternalCalendarYear().print();
	}
}
