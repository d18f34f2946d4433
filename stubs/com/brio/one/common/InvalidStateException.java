package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.InvalidStateException,
 * which is not shipped with this project: only the members the project calls.
 */
public class InvalidStateException
    extends Exception
{
    public InvalidStateException(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
