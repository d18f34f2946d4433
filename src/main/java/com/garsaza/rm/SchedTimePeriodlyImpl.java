/*
 * Adapts a library ScheduleTimePeriodly to the SchedTimePeriodly interface. Reads and writes of
 * day of period, day and periods are forwarded to the schedule the superclass holds. Setters the
 * library can reject rethrow BadParameterException as ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimePeriodly;

import java.util.Date;

public class SchedTimePeriodlyImpl extends SchedTimeImpl 
	implements SchedTimePeriodly{

	/**
	 * Adopts an existing library schedule; ScheduleAAImpl.getSchedules calls this for mode 6.
	 */
	public SchedTimePeriodlyImpl(ScheduleTimePeriodly s) {
		super(s);
	}

	public SchedTimePeriodlyImpl(String calendarName, int interval, Date startDate,
			                 Date endDate, int dayOfWeek[], int dayOfQuarter, int day, int periods[]) 
	throws ReportMartException{
		try{
		// If the library constructor rejects any argument, construction aborts with a
		// ReportMartException that wraps the cause.
		m_sched = new ScheduleTimePeriodly(calendarName, interval, startDate, endDate, 
				dayOfWeek, dayOfQuarter, day, periods);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
		
	/**
	 * The cast needs the internal schedule to be a ScheduleTimePeriodly; any other subtype throws
	 * ClassCastException.
	 */
	public int getDayOfPeriod() throws ReportMartException{
		return ((ScheduleTimePeriodly) getInternalSchedule()).getDayOfPeriod();
	}
	public void setDayOfPeriod(int day) throws ReportMartException{
		try{
		((ScheduleTimePeriodly) getInternalSchedule()).setDayOfPeriod(day);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	public int getDay() throws ReportMartException{
		return ((ScheduleTimePeriodly) getInternalSchedule()).getDay();
	}

	public void setDay(int day) throws ReportMartException{
		try{
		((ScheduleTimePeriodly) getInternalSchedule()).setDay(day);	
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}

	public int[] getPeriods() throws ReportMartException{
		return ((ScheduleTimePeriodly) getInternalSchedule()).getPeriods();
	}
	public void setPeriods(int[] periods) throws ReportMartException{
		((ScheduleTimePeriodly) getInternalSchedule()).setPeriods(periods);
	}
}
