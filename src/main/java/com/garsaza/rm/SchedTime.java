package com.garsaza.rm;

import com.garsaza.transformer.scheduling.ScheduleTime;

import java.util.Date;

/**
 * Common view of a schedule. Implementations hold a transformer ScheduleTime and pass every call
 * to it.
 */
public interface SchedTime extends RMBase {
    //Constants
    int DOP=1;				//Day of period
    int DOW_WOP=2;			//Day of week, week of period
    int EVERY=3;			//Every _____(ex.5m)
    int FIRST_OF_TYPE=5;	//First day/week/period of type (month,quarter,day)
    int LAST_OF_TYPE=4;		//Last day/week/period of type (month,quarter,day)
    int PERIODLY=6;
    int QUARTERLY=7;
    int WEEKLY=8;
    int DAY=11;

    /**
     * These reuse numbers from the mode list (PERIOD and EVERY are both 3, WEEK and LAST_OF_TYPE
     * are both 4), so a value's meaning depends on the field it came from.
     */
    int PERIOD=3;
    int QUARTER=2;
    int WEEK=4;

    /**
     * Day kinds, numbered apart from the values above.
     */
    int WORKING_DAY=9;
    int NON_WORKING_DAY=10;

    //Interface Methods
    String getCalendarName() throws ReportMartException;
    void setCalendarName(String s) throws ReportMartException;
    Date getDailyStartTime() throws ReportMartException;
    void setDailyStartTime(Date d) throws ReportMartException;
    Date getDailyEndTime() throws ReportMartException;
    void setDailyEndTime(Date d) throws ReportMartException;
    int getInterval() throws ReportMartException;
    void setInterval(int i) throws ReportMartException;
    int[] getYears() throws ReportMartException;
    void setYears(int[] in) throws ReportMartException;

    /**
     * Returns a mode indicator (some integer constant) indicating one of
     * five possible schedule types to apply. Once the mode is determined,
     * this object can be cast to its corresponding type to gain access
     * to specialized methods for that type of scheduling:
     *
     * <p>Static values:
     * <ul>
     * <li>DOP - Day of Period: SchedTimeDOP</li>
     * <li>DOW_WOP - Day of Week in Week of Period: SchedTimeDOW_WOP</li>
     * <li>EVERY - Repeating Schedule: SchedTimeEvery</li>
     * <li>FIRST_OF_TYPE - First occurance within period: SchedTimeFirstOfType</li>
     * <li>LAST_OF_TYPE - Last occurance within period: SchedTimeLastOfType</li>
     * </ul>
     *
     * @return mode indicator representing specific scheduling type
     */
    int getScheduleMode() throws ReportMartException;


    /**
     * Returns the internal schedule object.
     * @return	The internal com.garsaza.transformer.scheduling.ScheduleTime object
     */
    ScheduleTime getInternalSchedule() throws ReportMartException;

}
