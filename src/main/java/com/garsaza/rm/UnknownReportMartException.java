/*
 * ReportMartException with code SEC_001 and the given property name, constructible only
 * in-package.
 */
package com.garsaza.rm;

public class UnknownReportMartException extends ReportMartException {
    UnknownReportMartException(String propertyName) {
        super("SEC_001", propertyName);
    }

}
