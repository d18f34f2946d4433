/*
 * Exposes a ScheduleTimeEvery through the SchedTimeEvery interface by casting the schedule kept in
 * SchedTimeImpl. The class either wraps an existing schedule, or builds a new one from the
 * calendar, interval, daily window, years, repeat interval and repeat type and stores it. Both
 * setters here and the building constructor rethrow BadParameterException as ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeEvery;

import java.util.Date;

public class SchedTimeEveryImpl extends SchedTimeImpl implements SchedTimeEvery{
    public SchedTimeEveryImpl(ScheduleTimeEvery s) {
        super(s);
    }

    public SchedTimeEveryImpl(String calendarName, int interval, Date dailyStartTime,
                    Date dailyEndTime, int[] years, int repeatInterval, int repeatType) throws ReportMartException {
        try {
            m_sched = new ScheduleTimeEvery(calendarName, interval,
                                     dailyStartTime, dailyEndTime, years,
                                     repeatInterval, repeatType);
            setInternalSchedule(m_sched);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
    }

    public int getRepeatInterval() throws ReportMartException {
       // Read from the wrapped schedule on each call; nothing is cached in this object.
       return ( (ScheduleTimeEvery) getInternalSchedule()).getRepeatInterval();
    }

    public void setRepeatInterval(int in) throws ReportMartException {
       try {
        ( (ScheduleTimeEvery) getInternalSchedule()).setRepeatInterval(in);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
    }
    public int getRepeatType() throws ReportMartException{
       return ( (ScheduleTimeEvery) getInternalSchedule()).getRepeatType();
    }
    public void setRepeatType(int in)throws ReportMartException{
       try {
            ( (ScheduleTimeEvery) getInternalSchedule()).setRepeatType(in);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
    }
}
