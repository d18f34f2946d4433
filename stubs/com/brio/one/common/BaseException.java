package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.BaseException,
 * which is not shipped with this project: the checked base of the client library's errors.
 */
public class BaseException
    extends Exception
{
    public BaseException(String message)
    {
        super(message);
    }
}
