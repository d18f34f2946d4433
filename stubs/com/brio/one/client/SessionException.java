package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.SessionException,
 * which is not shipped with this project: only the members the project calls.
 */
public class SessionException
    extends Exception
{
    public SessionException(String message)
    {
        super(message);
    }
}
