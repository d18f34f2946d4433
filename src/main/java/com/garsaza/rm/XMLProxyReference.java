/*
 * Proxy for a reference element in the XML import. It registers no setter keys of its own, so its
 * method table comes from XMLProxyRoot's keys merged with any subclass table.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyReference extends XMLProxyRoot {
  private static final Hashtable s_methodTable =
      checkMethodTable(XMLProxyReference.class, new String[][] { });

  protected static final int FLAG_LAST = 0x20;

  private static int s_sequence = 0;

  XMLProxyReference() {
  }

  protected XMLProxyReference(String key) {
    super(key);
  }

  public XMLProxyReference(String elem_name, Attributes theAttrs, ImportPolicy policy) {
    // Each instance built from XML gets a distinct key from a shared counter, e.g. $reference::0
    // and then $reference::1.
    super("$reference::" + s_sequence++, elem_name, theAttrs, policy, s_methodTable);
  }

  protected XMLProxyReference(String key, String elem_name, Attributes attr, ImportPolicy policy, Hashtable methodTable) {
    super(key, elem_name, attr, policy, mergeTables(s_methodTable,methodTable));
  }

  public void extractMethods(XMLContext context) {
    super.extractMethods(context);
    context.extractMethods(XMLProxyReference.class);
  }
}
