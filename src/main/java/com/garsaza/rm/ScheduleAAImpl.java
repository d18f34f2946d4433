/*
 * Holds an array of SchedTime wrappers and converts between them and the library's ScheduleTime
 * objects. Constructors fill the array in one of three ways: one wrapper with fixed default
 * parameters per numeric type code, the caller's own wrappers, or wrappers built around library
 * schedules. Type codes and modes 1 to 8 select the DOP, DOW_WOP, Every, LastOfType, FirstOfType,
 * Periodly, Quarterly and Weekly wrappers, in that order. getSchedules and getInternalSchedules
 * translate in opposite directions, and their static forms work on any array.
 */
package com.garsaza.rm;

import com.garsaza.transformer.scheduling.ScheduleTime;
import com.garsaza.transformer.scheduling.ScheduleTimeDOP;
import com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP;
import com.garsaza.transformer.scheduling.ScheduleTimeEvery;
import com.garsaza.transformer.scheduling.ScheduleTimeFirstOfType;
import com.garsaza.transformer.scheduling.ScheduleTimeLastOfType;
import com.garsaza.transformer.scheduling.ScheduleTimePeriodly;
import com.garsaza.transformer.scheduling.ScheduleTimeQuarterly;
import com.garsaza.transformer.scheduling.ScheduleTimeWeekly;

import java.util.Date;

public class ScheduleAAImpl extends RMBaseImpl {

	/**
	 * Every constructor replaces this initial empty array, and setSchedules may later replace it
	 * with any array, including null.
	 */
	SchedTime[] m_scheds = new SchedTime[0];

	/**
	 * Builds a single DOP wrapper through createSchedTime, using the given interval.
	 */
	public ScheduleAAImpl(int interval) throws ReportMartException {
		m_scheds = createSchedTime(interval);
	}

	public ScheduleAAImpl(String calendarName, int interval, Date startDate,
			                 Date endDate, int type) throws ReportMartException
	{
		// There is always exactly one slot. A type outside 1 to 8 matches no case and leaves it
		// null, so type 9 yields a one-element array holding null.
		m_scheds = new SchedTime[1];
		switch (type) {
			case 1:
				m_scheds[0] = new SchedTimeDOPImpl(calendarName, interval,
								startDate, endDate, null, null, null, 11);
				break;
			case 2:
				m_scheds[0] = new SchedTimeDOW_WOPImpl(calendarName, interval,
								startDate, endDate, null, null, null, null);
				break;
			case 3:
				m_scheds[0] = new SchedTimeEveryImpl(calendarName, interval,
								startDate, endDate, null, 3, 1);
				break;
			case 4:
				m_scheds[0] = new SchedTimeLastOfTypeImpl(calendarName, interval,
								startDate, endDate, null, null, 3,
								9, 1);
				break;
			case 5:
				m_scheds[0] = new SchedTimeFirstOfTypeImpl(calendarName, interval,
								startDate, endDate, null, null, 3,
								9, 1);
				break;
			case 6:
				m_scheds[0] = new SchedTimePeriodlyImpl(calendarName, interval,
								startDate, endDate, null, 1,
								9, null);
				break;
			case 7:
				m_scheds[0] = new SchedTimeQuarterlyImpl(calendarName, interval,
								startDate, endDate, null, 1,
								9);
				break;
			case 8:
				m_scheds[0] = new SchedTimeWeeklyImpl(calendarName, interval,
								startDate, endDate, null, 1,
								9);
				break;
		}
	}

	public ScheduleAAImpl(String calendarName, int interval, Date startDate,
			Date endDate, int type[]) throws ReportMartException
	{
		// Builds one wrapper per code, in order. For example, type {1, 8} gives a DOP wrapper at
		// index 0 and a Weekly wrapper at index 1, and an unknown code leaves its slot null. A
		// null array throws NullPointerException at type.length.
		m_scheds = new SchedTime[type.length];
		for (int j = 0; j < type.length; j++) {
			switch (type[j]) {
				case 1:
					m_scheds[j] = new SchedTimeDOPImpl(calendarName, interval, startDate,
									endDate, null, null, null, 11);
					break;
				case 2:
					m_scheds[j] = new SchedTimeDOW_WOPImpl(calendarName, interval,
									startDate, endDate, null, null, null, null);
					break;
				case 3:
					m_scheds[j] = new SchedTimeEveryImpl(calendarName, interval,
									startDate, endDate, null, 3, 1);
					break;
				case 4:
					m_scheds[j] = new SchedTimeLastOfTypeImpl(calendarName, interval,
									startDate, endDate, null, null, 3,
									9, 1);
					break;
				case 5:
					m_scheds[j] = new SchedTimeFirstOfTypeImpl(calendarName, interval,
									startDate, endDate, null, null, 3,
									9, 1);
					break;
				case 6:
					m_scheds[j] = new SchedTimePeriodlyImpl(calendarName, interval,
									startDate, endDate, null, 1,
									9, null);
					break;
				case 7:
					m_scheds[j] = new SchedTimeQuarterlyImpl(calendarName, interval,
									startDate, endDate, null, 1,
									9);
					break;
				case 8:
					m_scheds[j] = new SchedTimeWeeklyImpl(calendarName, interval,
									startDate, endDate, null, 1,
									9);
					break;
			}
		}
	}

	public ScheduleAAImpl(SchedTime sched[])throws ReportMartException
	{
		// Stores the caller's array itself, so later changes the caller makes to it show here.
		m_scheds = sched;
	}

	public ScheduleAAImpl(ScheduleTime sched[]) throws ReportMartException
	{
		if (sched == null && sched.length == 0)
		{
			throw new ReportMartException("Parameter Error: Must have one or more ScheduleTime object");
		}
		// The static getSchedules wraps each library schedule according to the mode it reports.
		m_scheds = ScheduleAAImpl.getSchedules(sched);
	}

	public void setSchedules(SchedTime sched[]) throws ReportMartException
	{
		m_scheds = sched;
	}

	public SchedTime[] getSchedules() throws ReportMartException
	{
		// A null array and an empty array both count as nothing created and raise
		// ReportMartException.
		if (m_scheds == null || m_scheds.length < 1)
		{
			throw new ReportMartException("No Schedule time object has been created");
		}
		return m_scheds;
	}

	public ScheduleTime []getInternalSchedules() throws ReportMartException
	{

		if (m_scheds.length < 1)
			throw new ReportMartException
				("No ScheduleTime object has been associated");
		// Builds a new array on each call; a null slot in m_scheds throws NullPointerException in
		// the loop.
		ScheduleTime[] m_InternalSched = new ScheduleTime[m_scheds.length];
		for (int i = 0; i < m_scheds.length; i++)
		{
			// Order is kept, so index i of the result unwraps index i of m_scheds.
			m_InternalSched[i] = m_scheds[i].getInternalSchedule();
		}
		return m_InternalSched;
	}

	public static ScheduleTime[] getInternalSchedules(SchedTime schedTime[])
		throws ReportMartException
	{
		ScheduleTime[] blank = new ScheduleTime[0];
		// A null input gives an empty array rather than null, so callers can loop over the result
		// directly.
		if (schedTime == null) return blank;

		ScheduleTime[] m_InternalSched = new ScheduleTime[schedTime.length];
		for (int i = 0; i < schedTime.length; i++)
		{
			m_InternalSched[i] = schedTime[i].getInternalSchedule();
		}
		return m_InternalSched;
	}

	public static SchedTime[] getSchedules(ScheduleTime schedTime[])
		throws ReportMartException
	{
		SchedTime[] blank = new SchedTime[0];

		if (schedTime == null) return blank;

		SchedTime[] schdSched = new SchedTime[schedTime.length];
		for (int i = 0; i < schedTime.length; i++)
		{
			SchedTime w;
			// The schedule's own mode picks the wrapper, and the cast assumes the concrete class
			// matches that mode; if they differ, a ClassCastException is thrown.
			switch (schedTime[i].getScheduleMode())
			{
				case 1:
					w = new SchedTimeDOPImpl((ScheduleTimeDOP) schedTime[i]);
					break;
				case 2:
					w = new SchedTimeDOW_WOPImpl((ScheduleTimeDOW_WOP) schedTime[i]);
					break;
				case 3:
					w = new SchedTimeEveryImpl((ScheduleTimeEvery) schedTime[i]);
					break;
				case 4:
					w = new SchedTimeLastOfTypeImpl((ScheduleTimeLastOfType) schedTime[i]);
					break;
				case 5:
					w = new SchedTimeFirstOfTypeImpl((ScheduleTimeFirstOfType) schedTime[i]);
					break;
				case 6:
					w = new SchedTimePeriodlyImpl((ScheduleTimePeriodly) schedTime[i]);
					break;
				case 7:
					w = new SchedTimeQuarterlyImpl((ScheduleTimeQuarterly) schedTime[i]);
					break;
				case 8:
					w = new SchedTimeWeeklyImpl((ScheduleTimeWeekly) schedTime[i]);
					break;
				default:
					// An unknown mode leaves a null entry, so the result keeps the input's length
					// and each schedule's position.
					w = null;
			}
			schdSched[i] = w;
		}

		return schdSched;
	}

	/**
	 * Both the start date and the end date are set to the moment of the call.
	 */
	private static SchedTime[] createSchedTime(int interval) throws ReportMartException {

		SchedTime[] sch = new SchedTime[1];
		sch[0] = new SchedTimeDOPImpl("DefaultCalendar", interval,
									new Date(), new Date(), null, null, null,
									11);
		return sch;
	}
}
