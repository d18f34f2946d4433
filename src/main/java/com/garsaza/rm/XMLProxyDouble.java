/*
 * Reads and writes double values as text by reusing XMLProxyString; its own method table is empty,
 * so only a subclass's table adds element names.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 *    The <strong>XMLProxyDouble</strong> class
 *    handles double values, kept as strings, in import and export.<p>
 */
public class XMLProxyDouble extends XMLProxyString {
    private static final Hashtable s_methodTable;
    
    static {
        s_methodTable = new Hashtable();
    };

    public XMLProxyDouble(String attr) {
        super(attr);
    }
    
    /**
     * Shared by all instances; each XML-built instance takes the next number, giving "$Double:1",
     * then "$Double:2".
     */
    private static int s_sequence = 0;

    /**
     *	Constructor
     */
    public XMLProxyDouble(String tag, Attributes a, ImportPolicy importPolicy) {
        super("$Double:" + (++s_sequence), tag, a, importPolicy, s_methodTable);
    }

    protected XMLProxyDouble(String tag, String identifier, Attributes a, ImportPolicy importPolicy, Hashtable methodTable) {
        // The merged table holds only the subclass's entries, since this class adds none.
        super(tag, identifier, a, importPolicy, mergeTables(s_methodTable, methodTable));
    }
}
