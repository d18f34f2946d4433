/*
 * Proxies an integer value parsed from XML by reusing the string proxy, giving each parsed
 * instance its own key from a shared counter.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyInteger extends XMLProxyString
{
    private static int s_sequence = 0;
    
    private static final Hashtable s_methodTable = new Hashtable();

    public XMLProxyInteger(String name)
    {
        super(name);
    }

    public XMLProxyInteger(String source, Attributes attributes, ImportPolicy policy)
    {
        // The pre-increment makes keys start at "$Integer:1", then "$Integer:2", and so on.
        super("$Integer:" + ++s_sequence, source, attributes, policy, s_methodTable);
    }

    protected XMLProxyInteger(String delay, String source, Attributes attributes, ImportPolicy policy, Hashtable methods)
    {
        super(delay, source, attributes, policy, mergeTables(s_methodTable, methods));
    }
}
