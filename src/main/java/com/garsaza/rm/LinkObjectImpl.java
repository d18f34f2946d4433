/*
 * Concrete LinkObject whose behavior comes entirely from LinkImpl; its constructor only passes its
 * arguments up.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ControlledContainer;

public class LinkObjectImpl
	extends LinkImpl
	implements LinkObject
{
	LinkObjectImpl(Session session, ControlledContainer cc, boolean inXML)
	{
		super(session, cc, inXML);
	}
}
