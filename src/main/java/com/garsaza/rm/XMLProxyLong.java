/*
 * Represents a long value during XML import but adds no behavior of its own: its setter table is
 * empty, so it relies on XMLProxyString and on any table a subclass merges in. Generated ids take
 * the form "$Long:1", "$Long:2", and so on.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * The base class for long variables.
 */
@SuppressWarnings("PublicConstructor")
public class XMLProxyLong extends XMLProxyString
{
    /**
     * Empty, so merging it with a subclass table adds no elements.
     */
    private final static Hashtable s_methodTable = new Hashtable();

    private static int             s_sequence    = 0;

    public XMLProxyLong(String name)
    {
        super(name);
    }

    public XMLProxyLong(String name, Attributes attrs,
                        ImportPolicy importPolicy)
    {
        // The counter is pre-incremented and shared by all instances, so the first generated id
        // ends in 1.
        super("$Long:" + (++s_sequence), name, attrs, importPolicy,
              s_methodTable);
    }

    protected XMLProxyLong(String name, String type, Attributes attrs,
                           ImportPolicy importPolicy,
                           Hashtable methodTable)
    {
        super(name, type, attrs, importPolicy,
              mergeTables(s_methodTable, methodTable));
    }
}
