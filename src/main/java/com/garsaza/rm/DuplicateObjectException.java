/*
 * Exception for a duplicate object, carrying the fixed code REP_001 and the caller's message.
 */
package com.garsaza.rm;

public class DuplicateObjectException extends ReportMartException {
	DuplicateObjectException(String msg) {
		super("REP_001", msg);
	}
}
