package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationSearchCriteria,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthenticationSearchCriteria
    extends com.brio.one.common.SearchCriteria
{
    public AuthenticationSearchCriteria()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
