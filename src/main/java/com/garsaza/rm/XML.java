package com.garsaza.rm;

import java.util.Calendar;
import java.util.Date;

/**
 * Contains shared constants and methods for XML functions.
 */

public class XML {
    static final String DTD_NAME = "onexml";
    static final XMLGenerationException GENERATION_EXCEPTION = 
        new XMLGenerationException();
    private static boolean s_debug = false;

    /**
     * Converts a java.util.Date object to a String in the following format:
     *
     * yyyy-mm-dd hh:mm:ss[+-]hh
     *
     * where the trailing [+-]hh is the GMT zone offset in hours.
     */
    public static String normalizeDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String year = "" + cal.get(Calendar.YEAR);

        String month = "0" + (cal.get(Calendar.MONTH) + 1);
        // Prefixing "0" and keeping the last two characters pads to two digits, so 7 becomes "07"
        // and 12 becomes "12".
        month = month.substring(month.length() - 2, month.length());

        String day = "0" + cal.get(Calendar.DATE);
        day = day.substring(day.length() - 2, day.length());

        String hour = "0" + cal.get(Calendar.HOUR_OF_DAY);
        hour = hour.substring(hour.length() - 2, hour.length());

        String minute = "0" + cal.get(Calendar.MINUTE);
        minute = minute.substring(minute.length() - 2, minute.length());

        String second = "0" + cal.get(Calendar.SECOND);
        second = second.substring(second.length() - 2, second.length());

        // ZONE_OFFSET is in milliseconds and excludes daylight saving. Integer division truncates,
        // so -18000000 becomes -5, written as "-05", and 19800000 becomes 5.
        int intZoneOffset = (cal.get(Calendar.ZONE_OFFSET)/3600000);
        String zoneOffset = 
            "0" + (intZoneOffset< 0 ? intZoneOffset * -1 : intZoneOffset);
        zoneOffset = 
            (intZoneOffset < 0 ? "-" : "+") + 
            zoneOffset.substring(
                zoneOffset.length() - 2, zoneOffset.length());

        return year + "-" + 
            month + "-" + 
            day + " " +
            hour + ":" +
            minute + ":" +
            second + zoneOffset;
    }

    /**
     * Parses a date string and returns a java.util.Date object.
     */
    public static Date parseDate(String date) {
        // A null string yields the current time rather than an exception.
        if (date == null) {
            return new Date();
        }

        Calendar cal = Calendar.getInstance();
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        int tzoffset = 0;

        try {
            // Expects the layout written by normalizeDate: year at 0-3, month 5-6, day 8-9, hour
            // 11-12, minute 14-15, second 17-18, sign at 19, zone hours from 20.
            year = new Integer(date.substring(0, 4)).intValue();
            // Calendar months are zero-based, so the parsed month is decremented; the debug output
            // adds it back.
            month = new Integer(date.substring(5, 7)).intValue() - 1;
            day = new Integer(date.substring(8, 10)).intValue();
            hour = new Integer(date.substring(11, 13)).intValue();
            minute = new Integer(date.substring(14, 16)).intValue();
            second = new Integer(date.substring(17, 19)).intValue();
            // Ignore the timezone for now
            tzoffset = new Integer(date.substring(20)).intValue();
            if (date.substring(19, 20).equals("-")) {
                tzoffset = tzoffset * -1;
            }

        } catch (Exception e) {
        } finally {
            if (s_debug) {
                System.err.println("year: " + year);
                System.err.println("month: " + (month + 1));
                System.err.println("day: " + day);
                System.err.println("hour: " + hour);
                System.err.println("minute: " + minute);
                System.err.println("seconds: " + second);
                System.err.println("tzoffset: " + tzoffset);
            }
               
            // This runs even when parsing fails part way. Fields read before the failure are kept
            // and the rest stay 0. The milliseconds are cleared.
            cal.set(year, month, day, hour, minute,second);
            cal.set(Calendar.MILLISECOND, 0);
        }
        
        return cal.getTime();
    }



    /**
     * Utility method that takes a millisecond interval and returns
     * a string representation of that interval in the form of 
     * hours, minutes, seconds, etc.
     *
     * @param elapsedMillis Amount of elapsed time expressed in milliseconds.
     *
     * @return A string expression of that interval.
     */
    public static String calculateElapsedTime(long elapsedMillis) {
        // See if there are less than 1,000 milliseconds
        if (elapsedMillis < 1000) {
            return "" + elapsedMillis + " ms.";
        }
	
        StringBuffer b = new StringBuffer();
	
        // Calculate seconds
        long seconds = elapsedMillis / 1000;
	// Both tests are inclusive. 3725000 ms gives "1 hour, 2 minutes, 5 seconds", and exactly 3600 s
	// gives "1 hour, 0 seconds". Leftover milliseconds are dropped.
	if (seconds >= 3600) {
	    long hours = seconds / 3600;
	    seconds = seconds % 3600;
	    b.append("" + hours + ( hours > 1 ? " hours, " : " hour, "));
	} 
	if (seconds >= 60) {
	    long minutes = seconds / 60;
	    seconds = seconds % 60;
	    b.append("" + minutes + ( minutes > 1 ? " minutes, " : " minute, "));
	}
        b.append("" + seconds + ( seconds != 1 ? " seconds" : " second" ));
	
        return b.toString();
    }



    /**
     * This is the only place s_debug is turned on.
     */
    private static void main(String[] args) {
        if (args.length == 1) {
            s_debug = true;
            System.err.println(parseDate(args[0]));
        }
    }

}
