/*
 * Proxies char values using the string proxy's behavior, with its own empty method table that
 * subclasses merge into theirs.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * A simple object proxy for handling char types
 * 
 */
public class XMLProxyCharacter extends XMLProxyString {

    private static final Hashtable s_methodTable = new Hashtable();

    private static int s_sequence = 0;

    public XMLProxyCharacter(String controllingObject) {
        super(controllingObject);
    }

    public XMLProxyCharacter(String controllingObject, Attributes attrs, ImportPolicy importPolicy) {
        // Each import instance gets key "$Character:" plus a counter pre-incremented from 0, so
        // the first is "$Character:1".
        super("$Character:" + (++s_sequence), controllingObject, attrs, importPolicy, s_methodTable);
    }

    protected XMLProxyCharacter(String controllingObject, String localName, Attributes attrs,
        ImportPolicy importPolicy, Hashtable methodTable) {
        super(controllingObject, localName, attrs, importPolicy, mergeTables(s_methodTable,
            methodTable));

    }

}
