/*
 * Holds the shared ScheduleTime in m_sched and forwards each common schedule property to it,
 * including the schedule mode, through getInternalSchedule, which throws when nothing has been
 * stored. Subclasses store a typed schedule through the one-argument constructor or
 * setInternalSchedule, then cast it back for their own properties. Setters whose schedule method
 * throws BadParameterException, namely calendar name and years, rethrow it as ReportMartException;
 * the others forward without catching.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTime;

import java.util.Date;

public class SchedTimeImpl extends RMBaseImpl implements SchedTime{
 protected ScheduleTime m_sched = null;
  /**
   * Leaves m_sched null, so every accessor throws until a schedule is stored.
   */
  public SchedTimeImpl() {}
  public SchedTimeImpl(ScheduleTime s){
    m_sched = s;
  }
  public String getCalendarName() throws ReportMartException{
    return getInternalSchedule().getCalendarName();
  }
  public void setCalendarName(String s)throws ReportMartException {
  try {
    getInternalSchedule().setCalendarName( s);
    }catch(BadParameterException ce) {
        throw(new ReportMartException(ce));
    }

  }
  public Date getDailyStartTime()throws ReportMartException {
        return getInternalSchedule().getDailyStartTime();
  }
  public void setDailyStartTime(Date s)throws ReportMartException {
     getInternalSchedule().setDailyStartTime(s);
  }
  public Date getDailyEndTime()throws ReportMartException{
    return getInternalSchedule().getDailyEndTime();
  }
  public void setDailyEndTime(Date s)throws ReportMartException{
     getInternalSchedule().setDailyEndTime(s);
  }
  public int getInterval()throws ReportMartException{
    return getInternalSchedule().getInterval();
  }
  public void setInterval(int i)throws ReportMartException{
    getInternalSchedule().setInterval(i);
  }
  public int[] getYears()throws ReportMartException{
    return getInternalSchedule().getYears();
  }
  public void setYears(int[] inyears) throws ReportMartException {
  try{
      getInternalSchedule().setYears(inyears);
   }catch(BadParameterException ce) {
      throw(new ReportMartException(ce));
    }
  }
  public int getScheduleMode() throws ReportMartException{
    return getInternalSchedule().getScheduleMode();
  }
  protected void setInternalSchedule(ScheduleTime st) {
        m_sched = st;
   }
  /*
   * Get the handle to the internal com.garsaza.transformer.scheduling.ScheduleTime object.
   * Use this object to do any interface method invocation.
   *
   * @return the handle of type com.garsaza.transformer.scheduling.ScheduleTime

   */
   public ScheduleTime getInternalSchedule() throws ReportMartException {
        // A null schedule here means neither a constructor nor setInternalSchedule supplied one.
        if (m_sched == null) { throw(new ReportMartException("No Schedule time object has been created")); }
        return m_sched;
    }
 }
