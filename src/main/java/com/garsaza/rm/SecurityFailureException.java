package com.garsaza.rm;

/**
 * Unchecked: thrown where a security failure must leave a method that declares no exceptions.
 */
public class SecurityFailureException extends SecurityException
{
    public SecurityFailureException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
