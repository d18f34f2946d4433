/*
 * Exposes a ScheduleTimeDOP through the SchedTimeDOP interface by casting the schedule held in
 * SchedTimeImpl on each call. One constructor wraps an existing schedule. The other builds a new
 * schedule from its parts and stores it, turning BadParameterException into ReportMartException.
 * Of the three setters, only setDayType catches that exception; setDaysOfPeriod and setPeriods
 * pass their values straight through.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeDOP;

import java.util.Date;

public class SchedTimeDOPImpl extends SchedTimeImpl implements SchedTimeDOP {
    public SchedTimeDOPImpl(ScheduleTimeDOP st) {
        super(st);
    }

    public SchedTimeDOPImpl(String calendarName, int interval, Date dailyStartTime,
                    Date dailyEndTime, int[] years, int[] daysOfPeriod, int[] periods,int dayType) throws ReportMartException {
        try {
            // If the schedule constructor rejects any argument, nothing is stored and construction
            // of this object fails with ReportMartException.
            m_sched = new ScheduleTimeDOP(calendarName, interval,
                                     dailyStartTime, dailyEndTime, years,
                                     daysOfPeriod, periods, dayType);
            setInternalSchedule(m_sched);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
    }
    public int[] getDaysOfPeriod() throws ReportMartException {
        return ( (ScheduleTimeDOP) getInternalSchedule()).getDaysOfPeriod();
    }

    public void setDaysOfPeriod(int[] in) throws ReportMartException {
       ((ScheduleTimeDOP)getInternalSchedule()).setDaysOfPeriod(in);
    }
    public int getDayType() throws ReportMartException{
      return ((ScheduleTimeDOP)getInternalSchedule()).getDayType();
    }
    public void setDayType(int in) throws ReportMartException {
        try {
            ((ScheduleTimeDOP)getInternalSchedule()).setDayType(in);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
     }
     public int[] getPeriods() throws ReportMartException{
      return ((ScheduleTimeDOP)getInternalSchedule()).getPeriods();
     }
     public void setPeriods(int[] in)throws ReportMartException {
      ((ScheduleTimeDOP)getInternalSchedule()).setPeriods(in);
    }
}
