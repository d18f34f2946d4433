/*
 * String proxy for short values that adds no element mappings of its own. Its method table is
 * empty, so setter dispatch and subclass table merging come entirely from the superclass and from
 * subclasses. Its public attribute constructor gives each instance a pre-incremented identifier
 * such as "$Short:1".
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyShort extends XMLProxyString
{
    private static final Hashtable s_methodTable = new Hashtable();
    private static int s_sequence = 0;

    public XMLProxyShort( String pClassName )
    {
        super( pClassName );
    }

    public XMLProxyShort(
        String pClassName,
        Attributes pAttributes,
        ImportPolicy policy )
    {
        super( "$Short:" + (++s_sequence ),
               pClassName,
               pAttributes,
               policy,
               s_methodTable );
    }

    protected XMLProxyShort(
        String pUUID,
        String pClassName,
        Attributes pAttributes,
        ImportPolicy policy,
        Hashtable pChildMethods )
    {
        super( pUUID,
               pClassName,
               pAttributes,
               policy,
               XMLProxyRoot.mergeTables(s_methodTable, pChildMethods));
    }
}
