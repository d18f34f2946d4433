/*
 * Adapts a library ScheduleTimeWeekly to SchedTimeWeekly, forwarding reads and writes of day of
 * week and day to the schedule the superclass holds.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeWeekly;

import java.util.Date;

public class SchedTimeWeeklyImpl extends SchedTimeImpl 
	implements SchedTimeWeekly{

	/**
	 * Adopts an existing library schedule; ScheduleAAImpl.getSchedules calls this for mode 8.
	 */
	public SchedTimeWeeklyImpl(ScheduleTimeWeekly s) {
		super(s);
	}

	public SchedTimeWeeklyImpl(String calendarName, int interval, Date startDate,
			                 Date endDate, int dayOfType[], int dayOfWeek, int day)
			throws ReportMartException{
		try{
			// If the library rejects the parameters, the constructor throws a ReportMartException
			// that wraps the BadParameterException.
			m_sched = new ScheduleTimeWeekly(calendarName, interval, startDate, endDate, dayOfType, dayOfWeek, day);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	
	public int getDayOfWeek() throws ReportMartException{
		return ((ScheduleTimeWeekly) getInternalSchedule()).getDayOfWeek();
	}
	/**
	 * The cast needs the superclass's schedule to be a ScheduleTimeWeekly, or a ClassCastException
	 * follows.
	 */
	public void setDayOfWeek(int day) throws ReportMartException{
		try{
		((ScheduleTimeWeekly) getInternalSchedule()).setDayOfWeek(day);	
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	public int getDay() throws ReportMartException{
		return ((ScheduleTimeWeekly) getInternalSchedule()).getDay();
	}
	public void setDay(int day) throws ReportMartException{
		try{
		((ScheduleTimeWeekly) getInternalSchedule()).setDay(day);	
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
}
