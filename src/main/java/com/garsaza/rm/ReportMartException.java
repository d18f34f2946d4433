/*
 * Exception whose message is resolved from resource strings by code, with fallback text when a
 * code has no resource, and which can wrap a cause. m_code is the given int for int-coded
 * constructors, -1 when wrapping a Throwable alone, and 0 for string-coded ones. The
 * printStackTrace overloads print the wrapped cause's trace before this exception's own.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.MissingResourceException;

public class ReportMartException extends java.lang.Exception implements Message {


    private static Log log = LoggerHelper.getLogger(com.garsaza.rm.ReportMartException.class);
    
	private int m_code;
	private static Object[] s_dummy = new Object[0];
	private Throwable m_embedded;
	
	ReportMartException(int code)
	{
	    this(code,s_dummy);
	}

	public ReportMartException(String sMessage) 
	{
	    this(sMessage, s_dummy);
	}

	ReportMartException(int code, Object parameter)
	{
	    this(code,new Object[] {parameter});
	}

	ReportMartException(int code, Object[] parameters)
	{
	    super(formatString(code, parameters));
	    m_code = code;
	}

	ReportMartException(String code, String parameter)
	{
	    this(code,new Object[] {parameter});
	}
	ReportMartException(String code,Object[] parameters) 
	{
	    super(formatString(code, parameters));
	}

	/**
	 * Wraps a cause: the message comes from extractError, the cause's message is logged as a
	 * warning, and the code is set to -1.
	 */
	public ReportMartException(Throwable t) 
	{
	    super(extractError(t));
	    m_embedded = t;
            log.warn(t.getMessage());
	    m_code = -1;
	}

	ReportMartException(int code,Throwable t) 
	{
	    super(formatString(code,new Object[]{t.getMessage()}));
	    m_embedded = t;
	    m_code = code;
	}

	ReportMartException(String code,Throwable t) 
	{
	    super(formatString(code,new Object[]{t.getMessage()}));
	    m_embedded = t;
	}

	static private String formatString(int code,Object[] parameters) {
	    try {
		return ResourceManager.formatString(RM.getResourceManager().getString(code),parameters);
	    }
	    catch(MissingResourceException e) {
		// Fallback when the code has no resource. For example, code 12 with parameters "a" and "b"
		// gives "12: a, b", and with no parameters it gives "12: ". The setLength call removes the
		// trailing ", ".
		StringBuffer buf = new StringBuffer("" + code + ": ");
		if(parameters != null && parameters.length > 0) {
		    for(int i=0;i<parameters.length;i++) {
			buf.append(parameters[i] + ", ");
		    }
		    buf.setLength(buf.length()-2);
		}
		return buf.toString();
	    }
	}
    static private String formatString(String code,Object[] parameters) {
	try {
	    return ResourceManager.formatString(RM.getResourceManager().getString(code),parameters);
	   
	} 
    catch(MissingResourceException e) {
        // When the key is not found, the code text itself is used as the format pattern, so a
        // plain message can be passed as the code.
        return ResourceManager.formatString(code,parameters);
	    
	}
    }

	public int getCode() {
		return m_code;
	}

	/**
	 * Uses the class name when the cause has no message. The result is formatted with the SEC_007
	 * resource when a resource manager exists, otherwise with the pattern "{0}".
	 */
	private static String extractError(Throwable t) {
		String sError = t.getMessage();
		if( sError == null )
			sError = t.getClass().getName();	
	    ResourceManager rm = RM.getResourceManager();
		return rm!=null?
		       ResourceManager.formatString(rm.getString("SEC_007"),
					     new String[] { sError } ) :
					     ResourceManager.formatString("{0}",
					     new String[] { sError } );
		
	}
	
	/**
	 * Prints the wrapped cause's trace first, then this exception's own trace to System.err.
	 */
	public void printStackTrace() {
		if( getTargetException() != null )
			getTargetException().printStackTrace();
		super.printStackTrace(System.err);
	}

	public Throwable getTargetException() {
		return m_embedded;
	}
	
	public void printStackTrace(PrintStream ps) {
		if( getTargetException() != null )
			getTargetException().printStackTrace(ps);
		super.printStackTrace(ps);		
	}
	
	public void printStackTrace(PrintWriter pw) {
		if( getTargetException() != null )
			getTargetException().printStackTrace(pw);
		super.printStackTrace(pw);
	}
    
}
