/*
 * Presents one schedule through the Schedule interface by splitting it across two library objects.
 * Slot 0 holds a ScheduleTimeDOP for days of month and months, and slot 1 holds a
 * ScheduleTimeDOW_WOP for days of week and weeks of month. Shared settings such as start time,
 * interval, years and months are read from slot 0 and written to every non-null slot, which keeps
 * both in step. When the slot a method depends on is empty, it returns null or -1 or does nothing;
 * slot 0 governs every method except the week fields.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTime;
import com.garsaza.transformer.scheduling.ScheduleTimeDOP;
import com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP;

import java.util.Date;

/**
 * class to delegate calls to set of schedTime objects.
 * SchedTimeDOW_WOP holds info about which days of week
 * and weeks of periods the event is going to run on.
 * SchedTimeDOP holds info of the days of month and months
 * on which the event will run.
 */
public class ScheduleImpl extends RMBaseImpl implements Schedule{

	/**
	 * The array always has two slots, and a slot's position fixes its type; the array-taking
	 * constructor may leave either slot null.
	 */
	private ScheduleTime sched[] = new ScheduleTime[2];


	/**
	 * Both library objects share the calendar, the interval, the start date and the months.
	 */
	ScheduleImpl(String calendarName, Date startDate, int interval, int[] daysOfWeek, int[] weeksOfMonth, int[] daysOfMonth, int[] months, int[] years) throws ReportMartException {

		try {
			sched[0] = new ScheduleTimeDOP(calendarName, interval, startDate, null, null,
						daysOfMonth, months, 11);
			sched[1] = new ScheduleTimeDOW_WOP(calendarName, interval, startDate, null, null,
								daysOfWeek, weeksOfMonth, months);
			// Years are applied to both objects, and only when they are given.
			if (years != null) {
				sched[0].setYears(years);
				sched[1].setYears(years);
			}
		}catch(BadParameterException ex){
			// A rejected parameter is printed rather than thrown, so construction completes with
			// whichever slots were assigned first. For example, if the DOW_WOP constructor rejects
			// its input, slot 0 is set and slot 1 stays null.
			ex.printStackTrace();
		}
	}

	ScheduleImpl(ScheduleTime[] sched) throws ReportMartException {

		// Sorts the input by runtime type. The last DOP in the array takes slot 0 and the last
		// DOW_WOP takes slot 1; other types are ignored.
		for (int i = 0; i < sched.length; i++) {
			if (sched[i] instanceof ScheduleTimeDOP) this.sched[0] = sched[i];
			if (sched[i] instanceof ScheduleTimeDOW_WOP) this.sched[1] = sched[i];
		}

	}

	/**
	 * Returns the live two-slot array, so changes a caller makes to it affect this schedule.
	 */
	ScheduleTime[] getInternalSchedules() {
		return sched;
	}


	public boolean isValid() {
		// Only the DOP slot decides validity, even when a DOW_WOP is present.
		return getInternalSchedules()[0] != null;
	}

	public String getName() throws ReportMartException {
		throw new XMLGenerationException("");
	}

	/**
	 * @see com.garsaza.rm.RMBaseImpl#getObjectID()
	 */
	public ObjectID getObjectID() {
		throw new XMLGenerationException("this object does not support object ids");
	}


	/** @see com.garsaza.rm.Schedule#getStartTime() */
	public Date getStartTime() throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			return null;
		}
		// Only slot 0 is read; setStartTime writes the same value to slot 1, which keeps the two
		// in step.
		return getInternalSchedules()[0].getDailyStartTime();
	}

	/** @see com.garsaza.rm.Schedule#setStartTime(Date) */
	public void setStartTime(Date startTime) throws ReportMartException {
		// Nothing is written when slot 0 is empty, even if slot 1 is present.
		if (getInternalSchedules()[0] == null) {
			return;
		}
		for (int i = 0; i < sched.length; i++) {
			if (sched[i] != null) {
				sched[i].setDailyStartTime(startTime);
			}
		}
	}

	/** @see com.garsaza.rm.Schedule#getDaysOfMonth() */
	public int[] getDaysOfMonth() throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			return null;
		}
		return ((ScheduleTimeDOP) sched[0]).getDaysOfPeriod();
	}

	/** @see com.garsaza.rm.Schedule#setDaysOfMonth(int[]) */
	public void setDaysOfMonth(int[] daysOfMonth) throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			return;
		}
		((ScheduleTimeDOP) sched[0]).setDaysOfPeriod(daysOfMonth);
	}

	/** @see com.garsaza.rm.Schedule#getWeeksOfMonth() */
	public int[] getWeeksOfMonth() throws ReportMartException {
		if (getInternalSchedules()[1] == null) {
			return null;
		}
		return ((ScheduleTimeDOW_WOP) sched[1]).getWeeksOfPeriod();
	}

	/** @see com.garsaza.rm.Schedule#setWeeksOfMonth(int[]) */
	public void setWeeksOfMonth(int[] weeksOfMonth) throws ReportMartException {

		if (getInternalSchedules()[1] == null) {
			return;
		}
		((ScheduleTimeDOW_WOP) sched[1]).setWeeksOfPeriod(weeksOfMonth);
		return;
	}

	/** @see com.garsaza.rm.Schedule#getDaysOfWeek() */
	public int[] getDaysOfWeek() throws ReportMartException {
		if (getInternalSchedules()[1] == null) {
			return null;
		}
		return ((ScheduleTimeDOW_WOP) sched[1]).getDaysOfWeek();
	}

	/** @see com.garsaza.rm.Schedule#setDaysOfWeek(int[]) */
	public void setDaysOfWeek(int[] daysOfWeek) throws ReportMartException {
		try {
			// Returns early after a successful set or on an empty slot; only a library rejection
			// reaches the throw below, and its stack trace is printed first.
			if (getInternalSchedules()[1] == null) {
				return;
			}
			((ScheduleTimeDOW_WOP) sched[1]).setDaysOfWeek(daysOfWeek);
			return;
		}catch(BadParameterException ex){
			ex.printStackTrace();
		}
		throw new ReportMartException("No ScheduleTimeDOW_WOP object instantiated");
	}

	/** @see com.garsaza.rm.Schedule#getMonths() */
	public int[] getMonths() throws ReportMartException {
		ScheduleTime sched = null;
		// This local shadows the field, so setMonths reaches the array through this.sched.
		if ((sched = getInternalSchedules()[0]) == null) {
			return null;
		}
		return ((ScheduleTimeDOP) sched).getPeriods();
	}

	/** @see com.garsaza.rm.Schedule#setMonths(int[]) */
	public void setMonths(int[] months) throws ReportMartException {
		ScheduleTime sched = null;
		if ((sched = getInternalSchedules()[0]) == null) {
			return;
		}
		for (int i = 0; i < this.sched.length; i++) {
			// Both types carry months, so each is updated through its own class, and instanceof
			// also skips null slots.
			if (this.sched[i] instanceof ScheduleTimeDOP)
				((ScheduleTimeDOP) this.sched[i]).setPeriods(months);
			if (this.sched[i] instanceof ScheduleTimeDOW_WOP)
				((ScheduleTimeDOW_WOP) this.sched[i]).setPeriods(months);
		}
	}

	/** @see com.garsaza.rm.Schedule#getYears() */
	public int[] getYears() throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			return null;
		}
		// Years are read from slot 0 only, while setYears writes to every slot.
		return getInternalSchedules()[0].getYears();
	}

	/** @see com.garsaza.rm.Schedule#setYears(int[]) */
	public void setYears(int[] years) throws ReportMartException {
		try {
			if (getInternalSchedules()[0] == null) {
				return;
			}
			for (int i = 0; i < sched.length; i++) {
				if (sched[i] != null) {
					sched[i].setYears(years);
				}
			}
		} catch(BadParameterException ex) {
			// The caller receives only this fixed message; the BadParameterException is not
			// attached.
			throw new ReportMartException("Parameter is Bad");
		}
	}

	/** @see com.garsaza.rm.Schedule#getEffectiveTime() */
	public Date getEffectiveTime() throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			return null;
		}
		// Reads the same daily start time as getStartTime, so the two getters always agree.
		return getInternalSchedules()[0].getDailyStartTime();
	}

	/** @see com.garsaza.rm.Schedule#setEffectiveTime(java.util.Date) */
	public void setEffectiveTime(Date effectiveTime) throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			return;
		}
		for (int i = 0; i < sched.length; i++) {
			if (sched[i] != null) {
				sched[i].setDailyStartTime(effectiveTime);
			}
		}
	}

	/** @see com.garsaza.rm.Schedule#getInterval() */
	public int getInterval() throws ReportMartException {
		if (getInternalSchedules()[0] == null) {
			// Returns -1 when there is no DOP schedule to read the interval from.
			return -1;
		}
		return getInternalSchedules()[0].getInterval();
	}

	/** @see com.garsaza.rm.Schedule#setInterval(int) */
	public void setInterval(int interval) throws ReportMartException {
		if (getInternalSchedules()[0] == null)
		   return;

		for(int i = 0; i < sched.length; i++) {
			if (sched[i] != null) {
				sched[i].setInterval(interval);
			}
		}
	}

	public void extractMethods(XMLContext context) {
		super.extractMethods(context);
		// Adds this class's methods to the context after the superclass has added its own.
		context.extractMethods(ScheduleImpl.class);
	}
}
