/*
 * Declares get and set pairs for an exception switch, its text lines and an exception state, each
 * able to throw ReportMartException.
 */
package com.garsaza.rm;

public interface Exceptionable
{

	void setExceptionsEnabled(boolean ee) throws ReportMartException;

	boolean getExceptionsEnabled() throws ReportMartException;

	void setExceptionText(String[] text) throws ReportMartException;

	String[] getExceptionText() throws ReportMartException;

	void setException(boolean e) throws ReportMartException;

	boolean getException() throws ReportMartException;
}
