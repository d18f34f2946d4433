package com.brio.one.security;

/**
 * Stand-in for the outside library type com.brio.one.security.KeysStore,
 * which is not shipped with this project: only the members the project calls.
 */
public class KeysStore
{
    public static com.brio.one.security.KeysStore getInstance()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.security.Key getKey(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
