package com.garsaza.rm;

/**
 * Thrown when a value is not in the expected format.
 */
public class IllegalFormatException extends ReportMartException
{
    /**
     * Package-private, so only classes in com.garsaza.rm can create one.
     */
    IllegalFormatException(String reason)
    {
        super(reason);
    }
}
