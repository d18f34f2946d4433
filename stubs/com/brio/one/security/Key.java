package com.brio.one.security;

/**
 * Stand-in for the outside library type com.brio.one.security.Key,
 * which is not shipped with this project: only the members the project calls.
 */
public class Key
{
    public Key(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getValueAsString()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static class ID
    {
        public static final Object ObfuscatorDefaultKey = null; // FIXME
    }
}
