package com.garsaza.rm;

import com.brio.one.mgmt.logging.LogLevel;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Prints only ERROR and FATAL records, to standard output, and drops every other level. ERROR is
 * labelled "WARNING CRITICAL" and FATAL is labelled "ERROR".
 */
public class ConsoleHandler extends Handler
{
	/**
     * Publish a <tt>LogRecord</tt>.
     *
     * @param record	the record to print, if it is ERROR or FATAL
     */
    public void publish( LogRecord record )
    {
        Level lvl = record.getLevel();

        // Levels are matched with equals, so no other level prints, however high its value.
        if ( lvl.equals( LogLevel.ERROR ) )
        {
			System.out.println( "WARNING CRITICAL: " + record.getMessage() );
        }// if
        else
        {

            if ( lvl.equals( LogLevel.FATAL ) )
            {
                System.out.println( "ERROR: " + record.getMessage() );
            }// if
        }// else
    }// publish;
	/**
     * Flush any buffered messages.
     */
    public void flush()
    {}// flush;


    /**
     * Close the <tt>Handler</tt>.
     *
     * @exception SecurityException  Exception.
     */
    public void close()
      throws SecurityException
    {}// close;


}// ConsoleHandler;
