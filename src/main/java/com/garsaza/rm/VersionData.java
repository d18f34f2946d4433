package com.garsaza.rm;

/**
 * VersionData specifies proxies to the set of ReportMart objects that exist
 * as JavaBeans implementations
 * The ReportMart object must contain the following attributes:
 *	exception text
 *	version name
 *	version description
 *	version id
 *	exception
 */
public interface VersionData extends RMBase,Version
{
    /**
     * returns the exception texts of the container version
     */
    public String[] getExceptionText() throws ReportMartException;
    /**
     * writes exception to the container version
     */
    public void setExceptionText( String[] exceptionText ) throws ReportMartException;
    /**
     * Boolean exception flag of the container version, held apart from the exception texts above.
     */
    public void setException( boolean exception ) throws ReportMartException;
    public boolean getException() throws ReportMartException;
}
