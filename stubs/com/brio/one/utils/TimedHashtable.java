package com.brio.one.utils;

import java.util.Hashtable;

/**
 * Stand-in for the outside library type com.brio.one.utils.TimedHashtable,
 * which is not shipped with this project: a cache whose entries expire a fixed time after they
 * were put.
 */
public class TimedHashtable
{
    private final long m_lifeMillis;
    private final Hashtable m_values = new Hashtable();
    private final Hashtable m_times = new Hashtable();

    /**
     * @param lifeMillis how long an entry lives, in milliseconds
     */
    public TimedHashtable(int lifeMillis)
    {
        m_lifeMillis = lifeMillis;
    }

    /**
     * @return the entry, or null when there is none or it has expired
     */
    public synchronized Object get(String key)
    {
        Long time = (Long) m_times.get(key);
        if (time == null)
            return null;
        if (System.currentTimeMillis() - time.longValue() > m_lifeMillis)
        {
            m_values.remove(key);
            m_times.remove(key);
            return null;
        }
        return m_values.get(key);
    }

    public void put(String key, com.brio.one.services.authentication.Subject value)
    {
        store(key, value);
    }

    public void put(String key, com.brio.one.services.authentication.SubjectGroup value)
    {
        store(key, value);
    }

    public synchronized void remove(String key) throws com.hyperion.css.CSSException
    {
        m_values.remove(key);
        m_times.remove(key);
    }

    private synchronized void store(String key, Object value)
    {
        if (key == null || value == null)
            return;
        m_values.put(key, value);
        m_times.put(key, Long.valueOf(System.currentTimeMillis()));
    }
}
