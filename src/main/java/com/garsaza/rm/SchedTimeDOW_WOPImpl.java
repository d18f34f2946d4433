/*
 * Exposes a ScheduleTimeDOW_WOP through the SchedTimeDOW_WOP interface, casting the schedule
 * stored in SchedTimeImpl on every call. Wrapping an existing schedule stores it through the
 * superclass constructor. Building one from parts creates it and stores it with
 * setInternalSchedule. BadParameterException from construction or from setDaysOfWeek is rethrown
 * as ReportMartException, while the weeks-of-period and periods setters pass their values through
 * without catching.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP;

import java.util.Date;

public class SchedTimeDOW_WOPImpl extends SchedTimeImpl implements SchedTimeDOW_WOP{

       public SchedTimeDOW_WOPImpl(ScheduleTimeDOW_WOP st) {
        super(st);
        m_sched = st;
    }

    public SchedTimeDOW_WOPImpl(String calendarName,int interval,Date dailyStartTime, Date dailyEndTime, int[] years,
                        int[] daysOfWeek, int[] weeksOfPeriod, int[] periods) throws ReportMartException {
        try {
           // The schedule is stored only if its constructor accepts every argument; otherwise this
           // object cannot be built.
           m_sched = new ScheduleTimeDOW_WOP(calendarName, interval,
                                 dailyStartTime, dailyEndTime, years,
                                 daysOfWeek, weeksOfPeriod, periods);
                setInternalSchedule(m_sched);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
    }
      public int[] getDaysOfWeek() throws ReportMartException{
        return ((ScheduleTimeDOW_WOP)getInternalSchedule()).getDaysOfWeek();
      }
      public void setDaysOfWeek(int[] in)throws ReportMartException {
      try {
          ((ScheduleTimeDOW_WOP)getInternalSchedule()).setDaysOfWeek(in);
        } catch (BadParameterException ce) {
            throw(new ReportMartException(ce));
        }
      }
      public int[] getWeeksOfPeriod() throws ReportMartException {
        return ((ScheduleTimeDOW_WOP)getInternalSchedule()).getWeeksOfPeriod();
      }
      public void setWeeksOfPeriod(int[] in) throws ReportMartException {
        ((ScheduleTimeDOW_WOP)getInternalSchedule()).setWeeksOfPeriod(in);
      }
      public int[] getPeriods() throws ReportMartException {
        return ((ScheduleTimeDOW_WOP)getInternalSchedule()).getPeriods();
      }
      public void setPeriods(int[] in) throws ReportMartException{
        ((ScheduleTimeDOW_WOP)getInternalSchedule()).setPeriods(in) ;
      }
}
