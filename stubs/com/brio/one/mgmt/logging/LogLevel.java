package com.brio.one.mgmt.logging;

import java.util.logging.Level;

/**
 * Stand-in for the outside library type com.brio.one.mgmt.logging.LogLevel,
 * which is not shipped with this project: the two levels the logging library adds to
 * java.util.logging.
 */
public class LogLevel extends Level
{
    public static final Level ERROR = new LogLevel("ERROR", 950);
    public static final Level FATAL = new LogLevel("FATAL", 1100);

    protected LogLevel(String name, int value)
    {
        super(name, value);
    }
}
