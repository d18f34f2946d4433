package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.InvalidStateException,
 * which is not shipped with this project: an object (a session) is not in a usable state.
 */
public class InvalidStateException
    extends Exception
{
    private final int m_code;

    /**
     * @param code the kind of invalid state (0: the session is no longer valid)
     */
    public InvalidStateException(int code)
    {
        super("invalid state " + code);
        m_code = code;
    }

    public int getCode()
    {
        return m_code;
    }
}
