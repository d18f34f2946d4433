package com.brio.one.security;

/**
 * Stand-in for the outside library type com.brio.one.security.Key,
 * which is not shipped with this project: only the members the project calls.
 * A key is held as its text value.
 */
public class Key
{
    private String m_value;

    public Key(String arg0)
    {
        m_value = arg0;
    }

    public String getValueAsString()
    {
        return m_value;
    }

    /**
     * Names of the keys a KeysStore hands out.
     */
    public static class ID
    {
        public static final Object ObfuscatorDefaultKey = "ObfuscatorDefaultKey";
    }
}
