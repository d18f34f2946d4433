/*
 * Fixed-capacity cache from string keys to objects, kept as a doubly linked list of preallocated
 * Pointer nodes with the most recently used at the head. All nodes are created up front on a free
 * list. put takes a free node or, when none remain, reuses the tail node; remove returns nodes to
 * the free list. get, put and remove synchronize on the instance, and subclasses hook in through
 * reload on a miss, write after a store and remove(key, obj) after a removal.
 */
package com.garsaza.rm;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Random;

/**
 * Least recently used cache implementation
 */

class LRUCache
    extends CacheBase
{

    /**
     * Read from the rmapi.cache.size property, default 100; any parse failure falls back to 100.
     * It is used when a constructor size is below 1, and toString reports it even when an explicit
     * size was given.
     */
    protected static int CACHE_SIZE;

    /**
     * Head is the most recently used node and tail the next to be reused; the free list is walked
     * through m_next from m_cacheFree.
     */
    protected Pointer m_cacheHead = null;
    protected Pointer m_cacheTail = null;
    protected Pointer m_cacheFree = null;
    protected Pointer[] m_cache;
    /**
     * Number of nodes on the in-use list; getKeys sizes its array from it, so it must match the
     * list length.
     */
    protected int m_items;
    protected long m_hits;
    protected long m_gets;
    protected long m_puts;

    static
    {
        try
        {
            CACHE_SIZE =
                new Integer(System.getProperty("rmapi.cache.size", "100"))
                    .intValue();
        }
        catch(Throwable t)
        {
            CACHE_SIZE = 100;
        }
    }

    LRUCache()
    {
        this(-1);
    }

    LRUCache(int size)
    {
        this(size, "lru");
    }

    LRUCache(int size, String type)
    {
        super(type);

        if(size < 1)
        {
            size = CACHE_SIZE;
        }

        m_cacheFree = null;
        m_cache = new Pointer[size];
        // build the list of free space
        for(int ii = 0; ii < size; ii++)
        {
            // At ii == 0 the index -1 throws and is ignored, so the first node has no prev; the
            // result is a free list m_cache[0] -> ... -> m_cache[size-1].
            m_cache[ii] = new Pointer(null, null, null, null);
            // set ii-1.next = ii
            try
            {
                m_cache[ii - 1].m_next = m_cache[ii];
                m_cache[ii].m_prev = m_cache[ii - 1];
            }
            catch(IndexOutOfBoundsException ee)
            {
            }
        }
        m_cacheFree = m_cache[0];
    }

    public Object get(String hashCode)
    {
        synchronized(this)
        {
            Pointer node = getFromCache(hashCode);
            if(node == null)
            { // try to reload
                // The reloaded value is returned but not stored in the cache.
                return reload(hashCode);
            }
            return (node.m_object);
        }
    }

    /* Get called from get() whenever node is not found in cache.
     * Classes extending LRUCache should implement this for initial
     * node loading on cache miss.
     */
    protected Object reload(String hashCode)
    {
        return null;
    }

    /**
     * Linear scan from the head; callers hold the instance lock. put and remove also come through
     * here, so their lookups add to m_gets and m_hits and affect the hit percentage.
     */
    Pointer getFromCache(String hashCode)
    {
            m_gets++;
            for(Pointer node = m_cacheHead; node != null; node = node.m_next)
            {
                if(node.m_key.equals(hashCode))
                {
                    if(node == m_cacheHead)
                    {
                        // great, it is at the head
                        m_hits++;
                        return (node);
                    }
                    else if(node == m_cacheTail)
                    {
                        // we'll need to update the tail
                        m_cacheTail = node.m_prev;
                    }
                    if(node.m_prev != null)
                    {
                        node.m_prev.m_next = node.m_next;
                    }
                    if(node.m_next != null)
                    {
                        node.m_next.m_prev = node.m_prev;
                    }
                    // move node to head of list
                    node.m_prev = null;
                    node.m_next = m_cacheHead;
                    if(node.m_next != null)
                    {
                        node.m_next.m_prev = node;
                    }
                    m_cacheHead = node;
                    m_hits++;
                    return (node);
                }
            }
            return (null);
    }

    public void put(String hashCode, Object obj)
    {
        synchronized(this)
        {
            writeToCache(hashCode, obj);
        }
    }

    protected void write(String hashCode, Object obj)
    {
    }

    protected void writeToCache(String hashCode, Object obj)
    {
            m_puts++;
            // An existing key has its value replaced in place; the lookup has already moved the
            // node to the head.
            Pointer node = getFromCache(hashCode);
            if(node != null)
            {
                node.m_object = obj;
                write(hashCode, obj);
                return;
            }
            // Taking a free node raises m_items. Reusing the tail keeps the count unchanged and
            // calls no remove hook; the old key and object are overwritten below.
            node = m_cacheFree;
            if(node != null)
            {
                m_cacheFree = node.m_next;
                node.m_prev = null;
                node.m_next = null;
                m_items++;
            }
            else
            {
                // pull tail off, it will be re-added at head
                node = m_cacheTail;
                if(node != null)
                {
                    m_cacheTail = node.m_prev;
                    // With capacity one, the tail is also the head, so the head is cleared to keep
                    // the node from linking to itself.
                    if(m_cacheHead == node)
                    {
                        m_cacheHead = null;
                    }
                    node.m_prev = null;
                }
            }
            // this node will be at head
            // node.m_prev should == null
            node.m_next = m_cacheHead;
            m_cacheHead = node;
            if(m_cacheHead.m_next != null)
            {
                m_cacheHead.m_next.m_prev = m_cacheHead;
            }
            if(m_cacheTail == null)
            {
                m_cacheTail = m_cacheHead;
            }
            else
            {
                // After reusing the tail, the new tail still points at the moved node, so its link
                // is cut here. With size 2, putting a, b, then c gives the list c, b.
                m_cacheTail.m_next = null;
            }
            m_cacheHead.m_key = hashCode;
            m_cacheHead.m_object = obj;
            write(hashCode, obj);
    }

    public Object remove(String hashCode)
    {
        synchronized(this)
        {
            // The lookup moves the node to the head and counts a hit before it is unlinked.
            Pointer node = getFromCache(hashCode);
            return (removeFromCache(node));
        }
    }

    /**
     * Unlinks the node, pushes it onto the front of the free list, decrements m_items and calls
     * the remove hook; the node keeps its old key and object while free.
     */
    private Object removeFromCache(Pointer node)
    {
        if(node == null)
        {
            return null;
        }
        // now remove node from cache
        if(m_cacheTail == node)
        {
            m_cacheTail = node.m_prev;
            if(m_cacheTail != null)
            {
                m_cacheTail.m_next = null;
            }
        }
        if(m_cacheHead == node)
        {
            m_cacheHead = node.m_next;
            if(m_cacheHead != null)
            {
                m_cacheHead.m_prev = null;
            }
        }
        node.m_prev = null;
        node.m_next = m_cacheFree;
        if(node.m_next != null)
        {
            node.m_next.m_prev = node;
        }
        m_cacheFree = node;
        m_items--;
        remove(node.m_key, node.m_object);
        return (node.m_object);
    }

    protected void remove(String hashCode, Object obj)
    {
    }

    public Enumeration keys()
    {
        Enumerator enumerator = null;
        synchronized(this)
        {
            // Keys are copied under the lock into a new array, ordered from most to least recently
            // used.
            enumerator = Enumerator.getInstance(getKeys());
        }
        return (enumerator);
    }

    protected String[] getKeys()
    {
        String keys[] = new String[m_items];
        int ii = 0;
        for(Pointer node = m_cacheHead; node != null; node = node.m_next)
        {
            keys[ii++] = node.m_key;
        }
        return (keys);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("cache type: " + m_type + NL);
        sb.append("cache size: " + CACHE_SIZE + NL);
        sb.append("cache items: " + m_items + NL);
        sb.append("cache hits: " + m_hits + NL);
        // Computed in doubles, so with no gets this prints NaN rather than throwing.
        sb.append(
            "cache hit %: "
                + ((m_hits * 1.0) / (m_gets * 1.0) * 100.0)
                + NL);
        sb.append("cache gets: " + m_gets + NL);
        sb.append("cache puts: " + m_puts + NL);
        return sb.toString();
    }

    public void stats(OutputStream os) throws IOException
    {
        super.stats(os);
        os.write(toString().getBytes());
    }

    class Pointer
    {
        Pointer m_next;
        Pointer m_prev;
        String m_key;
        Object m_object;

        Pointer(Pointer next, Pointer prev, String key, Object object)
        {
            m_next = next;
            m_prev = prev;
            m_key = key;
            m_object = object;
        }
    }

    public static void main(String args[])
    {
        internalmain(args, new LRUCache());
    }

    /**
     * Puts 2*CACHE_SIZE Integers keyed by their decimal strings, then does 10000 random lookups.
     * With a plain LRUCache of 100, only keys "100" to "199" survive, so about half the lookups
     * miss.
     */
    static void internalmain(String args[], Cache cache)
    {
        long time = System.currentTimeMillis();
        System.err.println("loading cache");
        Integer refs[] = new Integer[CACHE_SIZE * 2];
        for(int ii = 0; ii < refs.length; ii++)
        {
            refs[ii] = new Integer(ii);
            cache.put("" + ii, refs[ii]);
        }
        System.err.println(
            "cache loaded in "
                + (System.currentTimeMillis() - time)
                + " ms.");
        int notfound = 0;
        time = System.currentTimeMillis();
        Random rand = new Random(time);
        for(int ii = 0; ii < 10000; ii++)
        {
            int x = rand.nextInt() % refs.length;
            // Java's % keeps the sign of nextInt(), so negative results are flipped into the range
            // 0 to refs.length-1.
            x = (x < 0 ? x * -1 : x);
            if(((Integer)cache.get("" + x)) == null)
            {
                notfound++;
            }
        }
        Enumeration e = cache.keys();
        int ii = 0;
        while(e.hasMoreElements())
        {
            System.err.println("key[" + ii++ + "]: " + e.nextElement());
        }
        try
        {
            long time2 = System.currentTimeMillis();
            System.err.println("");
            cache.stats(System.err);
            System.err.println("cache notfound: " + notfound);
            System.err.println(
                "lookup elapsed time: "
                    + XML.calculateElapsedTime(time2 - time));
                cache.term();
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }
    }
}
