/*
 * Lets an import policy find or edit the target objects for proxies.
 */
package com.garsaza.rm;

public interface XMLObjectResolver {

	public RMBase resolveObject(Session session, XMLProxyBase proxy);
	public void editObject(Session session, RMBase object, XMLProxyBase proxy);

	public void sourceIsTarget(boolean bool);
}
