/*
 * Proxies a named link whose UUID is "$lref:" plus its name attribute, so links with equal names
 * share one identifier. It is always referenceable, and its handle is its name. Subclass method
 * tables are merged with this class's shared table.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLLinkReference extends XMLProxyRoot {

	private static final Hashtable s_methodTable = new Hashtable();

	XMLLinkReference() {
		super();
	}

	protected XMLLinkReference(java.lang.String uuid) {
		super(uuid);
	}

	public XMLLinkReference(String name, Attributes atc, ImportPolicy policy) {
		super("$lref:" + atc.getValue("name"), name, atc, policy, s_methodTable);
	}

	protected XMLLinkReference(String uuid, String name, Attributes atc, ImportPolicy policy, Hashtable methods) {
		super(uuid, name, atc, policy, mergeTables(s_methodTable, methods));
	}

	/**
	 * Always returns null.
	 */
	ReportMartEntity resolveLink() {
		ReportMartEntity entity = null;

		return entity;
	}

	protected String getType() {
		return ("LinkReference");
	}

	protected String getHandle() {
		return (getName());
	}

	protected boolean isReferenceable() {
		return true;
	}

	public  void  extractMethods(XMLContext ctx) {
		super.extractMethods(ctx);
		ctx.extractMethods(XMLLinkReference.class);
	}
}
