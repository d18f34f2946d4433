package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.AuthenticationException,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthenticationException
    extends Exception
{
    public AuthenticationException(String message)
    {
        super(message);
    }
}
