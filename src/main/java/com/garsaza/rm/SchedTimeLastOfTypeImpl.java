/*
 * Wraps a library ScheduleTimeLastOfType behind the SchedTimeLastOfType interface and exposes its
 * day, offset, type and periods. One constructor adopts an existing library schedule through the
 * superclass. The other builds a new one from raw parameters and registers it. Each accessor casts
 * the superclass's internal schedule back to ScheduleTimeLastOfType and delegates to it. Where the
 * library call is wrapped in a try block, a BadParameterException is rethrown as
 * ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeLastOfType;

import java.util.Date;

public class SchedTimeLastOfTypeImpl extends SchedTimeImpl 
	implements SchedTimeLastOfType{

	/**
	 * ScheduleAAImpl.getSchedules calls this when a library schedule reports mode 4, after casting
	 * it to this exact type.
	 */
	public SchedTimeLastOfTypeImpl(ScheduleTimeLastOfType s) {
		super(s);
	}
	public SchedTimeLastOfTypeImpl(String calendarName, int interval, Date startDate,
			                 Date endDate, int dayOfType[], int dayOfPeriod[],
			                 int day, int offset, int type)
	throws ReportMartException{
		try{
			m_sched = new ScheduleTimeLastOfType(calendarName, interval, startDate,
				 	endDate, dayOfType, dayOfPeriod, day, offset, type);
			// Registers the new schedule with the superclass, because every accessor below reads
			// it back through getInternalSchedule.
			setInternalSchedule(m_sched);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	
	/**
	 * If the internal schedule is of another ScheduleTime subtype, the cast throws
	 * ClassCastException.
	 */
	public int getDay() throws ReportMartException{
		return ((ScheduleTimeLastOfType) getInternalSchedule()).getDay();
	}
	public void setDay(int day) throws ReportMartException{
		try{
		((ScheduleTimeLastOfType) getInternalSchedule()).setDay(day);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	public int getOffset() throws ReportMartException{
		return ((ScheduleTimeLastOfType) getInternalSchedule()).getOffset();
	}
	/**
	 * There is no try block here, so nothing is converted to ReportMartException on this path.
	 */
	public void setOffset(int offset) throws ReportMartException{
		((ScheduleTimeLastOfType) getInternalSchedule()).setOffset(offset);
	}
	public int getType() throws ReportMartException{
		return ((ScheduleTimeLastOfType) getInternalSchedule()).getType();
	}
	public void setType(int type) throws ReportMartException{
		try{
		((ScheduleTimeLastOfType) getInternalSchedule()).setType(type);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}
	}
	public int[] getPeriods() throws ReportMartException{
		return ((ScheduleTimeLastOfType) getInternalSchedule()).getPeriods();
	}
	/**
	 * The parameter is named months, but it is passed unchanged as the schedule's periods.
	 */
	public void setPeriods(int[] months) throws ReportMartException{
		try{
		((ScheduleTimeLastOfType) getInternalSchedule()).setPeriods(months);
		}catch(BadParameterException ex){
			throw new ReportMartException(ex);
		}		
	}
}
