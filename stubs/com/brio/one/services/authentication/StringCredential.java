package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.StringCredential,
 * which is not shipped with this project: only the members the project calls.
 */
public class StringCredential
{
    private String m_name;

    private StringCredential(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final StringCredential PASSWORD = new StringCredential("PASSWORD");
    public StringCredential(String arg0, com.brio.one.services.authentication.StringCredential arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
