/*
 * Treats a float value as a string proxy, with its own empty method table so subclasses can merge
 * theirs in.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyFloat extends XMLProxyString {

  private static final Hashtable s_methodTable  = new Hashtable();

  private static int s_sequence = 0;

  public XMLProxyFloat(String idref) {
    super(idref);
    }

  public XMLProxyFloat(String type, Attributes atts, ImportPolicy policy) {
    // Pre-incremented, so the first float built from XML gets the id "$Float:1".
    super("$Float:" + ++s_sequence, type, atts, policy, s_methodTable);
    }

  protected XMLProxyFloat(String idref, String type, Attributes atts, ImportPolicy policy, Hashtable extraMethods) {
    super(idref, type, atts, policy, mergeTables(s_methodTable,extraMethods));
    }
}
