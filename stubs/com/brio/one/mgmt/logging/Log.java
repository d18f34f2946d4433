package com.brio.one.mgmt.logging;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the outside library type com.brio.one.mgmt.logging.Log,
 * which is not shipped with this project: a named logger that writes through java.util.logging.
 * A message that is a key of the SDK's message bundle "oneapi" is written as that message; any
 * other text is formatted with MessageFormat when parameters are given.
 */
public class Log
{
    /**
     * The parent of the SDK's loggers. Without a java.util.logging configuration file it passes
     * warnings and above only, so that the programs' own output is not buried in log lines.
     */
    private static final Logger s_component = Logger.getLogger("EPMSDK");

    static
    {
        if (System.getProperty("java.util.logging.config.file") == null)
            s_component.setLevel(Level.WARNING);
    }

    private final Logger m_logger;

    private Log(String name)
    {
        m_logger = Logger.getLogger(name);
    }

    public static com.brio.one.mgmt.logging.Log getLog(Class cls)
    {
        return new Log(cls.getName());
    }

    /**
     * @param name logger name
     * @param context unused
     * @param component the component the logger belongs to, kept in the logger name
     */
    public static com.brio.one.mgmt.logging.Log getLog(String name, Object context, String component)
    {
        return new Log(component == null ? name : component + "." + name);
    }

    private void log(Level level, Object message, Object[] params, Throwable thrown)
    {
        if (!m_logger.isLoggable(level))
            return;
        String text = new com.garsaza.comutil.Msg().getMsg("oneapi", String.valueOf(message), params);
        if (text == null)
            text = String.valueOf(message);
        if (text == message && params != null && params.length > 0)
            text = MessageFormat.format(text, params);
        m_logger.log(level, text, thrown);
    }

    public void always(String message)
    {
        log(Level.INFO, message, null, null);
    }

    public void always(String message, Object[] params)
    {
        log(Level.INFO, message, params, null);
    }

    public void debug(Exception e)
    {
        log(Level.FINE, e.getMessage(), null, e);
    }

    public void debug(String message)
    {
        log(Level.FINE, message, null, null);
    }

    public void debug(String message, String detail)
    {
        log(Level.FINE, message + ": " + detail, null, null);
    }

    public void error(String message)
    {
        log(LogLevel.ERROR, message, null, null);
    }

    public void error(Throwable t)
    {
        log(LogLevel.ERROR, t.getMessage(), null, t);
    }

    public void error(String message, Exception e)
    {
        log(LogLevel.ERROR, message, null, e);
    }

    public void error(String message, Object[] params)
    {
        log(LogLevel.ERROR, message, params, null);
    }

    public void error(String message, String detail)
    {
        log(LogLevel.ERROR, message + ": " + detail, null, null);
    }

    public void fatal(Throwable t)
    {
        log(LogLevel.FATAL, t.getMessage(), null, t);
    }

    public void fatal(String message, Exception e)
    {
        log(LogLevel.FATAL, message, null, e);
    }

    public void info(String message)
    {
        log(Level.INFO, message, null, null);
    }

    public void info(Throwable t)
    {
        log(Level.INFO, t.getMessage(), null, t);
    }

    public void info(String message, Object[] params)
    {
        log(Level.INFO, message, params, null);
    }

    public boolean isDebugEnabled()
    {
        return m_logger.isLoggable(Level.FINE);
    }

    public void warn(com.hyperion.css.CSSPasswordExpiryWarning warning)
    {
        log(Level.WARNING, warning.getMessage(), null, null);
    }

    public void warn(String message)
    {
        log(Level.WARNING, message, null, null);
    }

    public void warn(Object message, Object[] params)
    {
        log(Level.WARNING, message, params, null);
    }

    public void warn(String message, org.xml.sax.SAXParseException e)
    {
        log(Level.WARNING, message, null, e);
    }
}
