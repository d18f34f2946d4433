/*
 * Repeating schedule: adds a repeat interval and a repeat type to the common schedule fields.
 */
package com.garsaza.rm;

public interface SchedTimeEvery extends SchedTime {
       int getRepeatInterval() throws ReportMartException;
       void setRepeatInterval(int i) throws ReportMartException;
       int getRepeatType() throws ReportMartException;
       void setRepeatType(int i)throws ReportMartException;
}
