/*
 * Last-of-type schedule: adds a day, an offset, a type and the periods, each with a getter and
 * setter, mirroring the first-of-type interface.
 */
package com.garsaza.rm;

public interface SchedTimeLastOfType extends SchedTime{
         int getDay()throws ReportMartException;
       void setDay(int i)throws ReportMartException;
       int getOffset() throws ReportMartException;
       void setOffset(int i)throws ReportMartException;
       int getType() throws ReportMartException;
       void setType(int i) throws ReportMartException;
       int[] getPeriods()throws ReportMartException;
       void setPeriods(int[] i)throws ReportMartException;
}
