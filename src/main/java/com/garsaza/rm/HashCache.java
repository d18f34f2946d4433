/*
 * String-keyed object cache backed by a Hashtable and registered with its base under the name
 * "hash".
 */
package com.garsaza.rm;

import java.util.Enumeration;
import java.util.Hashtable;

//  
//  A cache of objects
//  
class HashCache
    extends CacheBase
{

    Hashtable m_cache = new Hashtable();

    HashCache()
    {
        super("hash");
    }

    public Object get(String key)
    {

        // A null key returns null here, because Hashtable rejects null keys; put and remove with
        // null throw NullPointerException.
        if (key == null)
        {
            return null;
        }

        return m_cache.get(key);

    }

    public void put(String key, Object value)
    {

        m_cache.put(key, value);

    }

    public Object remove(String key)
    {

        return m_cache.remove(key);

    }

    public Enumeration keys()
    {

        return m_cache.keys();

    }

}
