package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ConnectionException,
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
