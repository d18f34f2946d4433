/*
 * Adapts a library ScheduleTimeQuarterly to SchedTimeQuarterly. Day of quarter and day are
 * forwarded to the wrapped schedule, and library parameter errors are rethrown as
 * ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeQuarterly;

import java.util.Date;

public class SchedTimeQuarterlyImpl extends SchedTimeImpl 
	implements SchedTimeQuarterly{

	/**
	 * Adopts an existing library schedule; ScheduleAAImpl.getSchedules calls this for mode 7, and
	 * its constructors build new ones for type 7.
	 */
	public SchedTimeQuarterlyImpl(ScheduleTimeQuarterly s) {
		super(s);
	}

	public SchedTimeQuarterlyImpl(String calendarName, int interval, Date startDate,
			                 Date endDate, int dayOfType[], int dayOfQuarter, int day)
								throws ReportMartException{
		try{
		m_sched = new ScheduleTimeQuarterly(calendarName, interval, startDate, endDate, dayOfType, dayOfQuarter, day);
		// Registers the new schedule with the superclass so that getInternalSchedule, which each
		// accessor uses, returns it.
		setInternalSchedule(m_sched);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	
	public int getDayOfQuarter() throws ReportMartException{
		return ((ScheduleTimeQuarterly) getInternalSchedule()).getDayOfQuarter();
	}
	/**
	 * A day the library rejects surfaces as a ReportMartException that wraps the
	 * BadParameterException.
	 */
	public void setDayOfQuarter(int day) throws ReportMartException{
		try{
		((ScheduleTimeQuarterly) getInternalSchedule()).setDayOfQuarter(day);	
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	public int getDay() throws ReportMartException{
		return ((ScheduleTimeQuarterly) getInternalSchedule()).getDay();
	}

	public void setDay(int day) throws ReportMartException{
		try{
		((ScheduleTimeQuarterly) getInternalSchedule()).setDay(day);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
}
