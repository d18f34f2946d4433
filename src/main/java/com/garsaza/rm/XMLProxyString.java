/*
 * Wraps one string value for XML import. The value is either given directly or set from the
 * "value" key. Other proxies read it through toString.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyString
			extends XMLProxyRoot
{
	private static final Hashtable s_methodTable=checkMethodTable(XMLProxyString.class, new String[][]
	{
		{ "value", "setValue" }
	});
	
	/// Fields
	private String m_value;

	/// Constructor
	public XMLProxyString(String value)
	{
		m_value=value;
	}

	/// Constructor
	public XMLProxyString(String group, Attributes atts, ImportPolicy policy)
	{
		// The counter is pre-incremented, so the first string proxy gets "$String:1".
		super("$String:" + ++s_sequence, group, atts, policy, s_methodTable);
	}

	/// Constructor
	protected XMLProxyString(String objID, String group, Attributes atts, ImportPolicy policy, Hashtable methodTable)
	{
		super(objID, group, atts, policy, mergeTables(s_methodTable, methodTable));
	}


	/// Accessor
	protected boolean		isReferenceable()
	{
		return false;
	}


	/// Accessor
	public String
	toString()
	{
		return m_value;
	}
				//
				void
				setValue(XMLProxyRoot ref)
				{
					// The reference must be non-null; its own text is copied.
					m_value = ref.toString();
				}
				//
				void
				setValue(String ref)
				{
					m_value = ref;
				}


	private static int s_sequence = 0;
}
