/*
 * A string proxy that adds no properties of its own, so all property handling comes from
 * XMLProxyString. Proxies built from XML get ids "$Byte:1", "$Byte:2" and so on, while the
 * single-argument constructor takes an id from the caller.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyByte extends XMLProxyString {

	private static final Hashtable s_methodTable;
    private static int s_sequence = 0;

	static {

		s_methodTable = new Hashtable();
	}

	public XMLProxyByte(String oid) {

		super(oid);
	}

	public XMLProxyByte(String tag, Attributes attrs, ImportPolicy resolver) {

		super("$Byte:" + ++s_sequence, tag, attrs, resolver, s_methodTable);
	}

	protected XMLProxyByte(String oid, String tag, Attributes attrs, ImportPolicy resolver, Hashtable table) {

		super(oid, tag, attrs, resolver, mergeTables(s_methodTable, table));
	}
}

/* end of file */
