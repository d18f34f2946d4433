package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.NamePrincipal,
 * which is not shipped with this project: only the members the project calls.
 */
public class NamePrincipal
{
    public NamePrincipal(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
