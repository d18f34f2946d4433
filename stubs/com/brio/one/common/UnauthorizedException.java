package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.UnauthorizedException,
 * which is not shipped with this project: the caller lacks the right for an action.
 */
public class UnauthorizedException
    extends com.brio.one.common.BaseException
{
    public UnauthorizedException(String message)
    {
        super(message);
    }
}
