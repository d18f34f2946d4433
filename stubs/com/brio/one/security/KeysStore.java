package com.brio.one.security;

import java.util.Hashtable;

/**
 * Stand-in for the outside library type com.brio.one.security.KeysStore,
 * which is not shipped with this project: only the members the project calls.
 * The library's built-in key values are not available, so each key is made from the name of
 * its id; a key is then the same in every run and on every machine.
 */
public class KeysStore
{
    private static KeysStore s_instance = new KeysStore();

    private Hashtable m_keys = new Hashtable();

    public static com.brio.one.security.KeysStore getInstance()
    {
        return s_instance;
    }

    public synchronized com.brio.one.security.Key getKey(Object arg0)
    {
        Key key = (Key) m_keys.get(arg0);
        if (key == null)
        {
            key = new Key(String.valueOf(arg0));
            m_keys.put(arg0, key);
        }
        return key;
    }
}
