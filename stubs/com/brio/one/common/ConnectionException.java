package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.ConnectionException,
 * which is not shipped with this project: only the members the project calls.
 */
public class ConnectionException
    extends Exception
{
    public ConnectionException(String message)
    {
        super(message);
    }
}
