/*
 * Exposes a ScheduleTimeFirstOfType through the SchedTimeFirstOfType interface, casting the
 * schedule kept in SchedTimeImpl on each call. One constructor wraps an existing schedule. The
 * other builds a schedule from its parts and assigns it directly to m_sched, which has the same
 * effect as setInternalSchedule in the superclass. setDay, setType, setPeriods and construction
 * rethrow BadParameterException as ReportMartException; setOffset passes its value through without
 * catching.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ScheduleTimeFirstOfType;

import java.util.Date;

public class SchedTimeFirstOfTypeImpl extends SchedTimeImpl implements SchedTimeFirstOfType{
    public SchedTimeFirstOfTypeImpl(ScheduleTimeFirstOfType st){
        super(st);
    }
    //Constructor
     public SchedTimeFirstOfTypeImpl(String calendarName,int interval,Date dailyStartTime, Date dailyEndTime, int[] years,
                        int[] periods, int day, int offset, int type)
                        throws ReportMartException {
        try{
           // If the schedule constructor rejects an argument, m_sched is never assigned and the
           // failure surfaces as ReportMartException, so no half-built object is returned.
           m_sched = new ScheduleTimeFirstOfType(calendarName, interval,
                                    dailyStartTime, dailyEndTime, years,
                                    periods, day, offset, type);
             }catch(BadParameterException ce){
             throw(new ReportMartException(ce));
             }
    }
    public int getDay() throws ReportMartException{
        return ((ScheduleTimeFirstOfType)getInternalSchedule()).getDay();
    }
   public void setDay(int in) throws ReportMartException{
    try{
    ((ScheduleTimeFirstOfType)getInternalSchedule()).setDay(in);
    }catch(BadParameterException ce){
        throw(new ReportMartException(ce));
    }
   }
   public int getOffset()throws ReportMartException{
       return ((ScheduleTimeFirstOfType)getInternalSchedule()).getOffset();
   }
   public void setOffset(int i)throws ReportMartException{
       ((ScheduleTimeFirstOfType)getInternalSchedule()).setOffset(i);
   }
   public int getType() throws ReportMartException{
       return ((ScheduleTimeFirstOfType)getInternalSchedule()).getType();
   }
   public void setType(int in)throws ReportMartException{
    try{
    ((ScheduleTimeFirstOfType)getInternalSchedule()).setType(in);
    }catch(BadParameterException ce){
        throw(new ReportMartException(ce));
    }
   }
   public int[] getPeriods() throws ReportMartException{
    return ((ScheduleTimeFirstOfType)getInternalSchedule()).getPeriods();
   }
   public void setPeriods(int[] in)throws ReportMartException{
   try{
       ((ScheduleTimeFirstOfType)getInternalSchedule()).setPeriods(in);
    }catch(BadParameterException ce){
        throw(new ReportMartException(ce));
    }
   }

}
