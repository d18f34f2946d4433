package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.NamePrincipal,
 * which is not shipped with this project: a user name to log in with.
 */
public class NamePrincipal
{
    private final String m_name;

    public NamePrincipal(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
