package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.StringCredential,
 * which is not shipped with this project: a secret to log in with, and its kind.
 */
public class StringCredential
{
    /** The kind of a password credential. */
    public static final com.brio.one.services.authentication.StringCredential PASSWORD = new StringCredential("password", null);

    private final String m_value;
    private final StringCredential m_kind;

    public StringCredential(String value, com.brio.one.services.authentication.StringCredential kind)
    {
        m_value = value;
        m_kind = kind;
    }

    public String getValue()
    {
        return m_value;
    }
}
