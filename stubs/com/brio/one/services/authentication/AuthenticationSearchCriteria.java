package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationSearchCriteria,
 * which is not shipped with this project: a search of the stand-in server's users or groups.
 */
public class AuthenticationSearchCriteria
    extends com.brio.one.common.SearchCriteria
{
    public AuthenticationSearchCriteria()
    {
    }
}
