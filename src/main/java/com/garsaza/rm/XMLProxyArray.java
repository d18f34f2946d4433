/*
 * Collects a fixed number of child proxies in document order. A size element must arrive first to
 * allocate the storage; every element tag listed in the table then routes to setElement, which
 * fills the next free slot.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyArray extends XMLProxyRoot {

	private static final Hashtable s_methodTable;
    private static int m_sequence = 0;

	static {

		String[][] properties = {
									{"size", 					"setSize"},
									{"element", 				"setElement"},
									{"String", 					"setElement"},
									{"Array", 					"setElement"},
									{"data",					"setElement"},
									{"group",					"setElement"},
									{"jobparm", 				"setElement"},
									{"sqrjoboutput", 			"setElement"},
									{"sqr", 					"setElement"},
									{"spfset",					"setElement"},
								};

		s_methodTable = checkMethodTable(XMLProxyArray.class, properties);
	}

    private int m_size;
    private int m_current = 0;

    /**
     * The array starts empty, so an element arriving before any size element overflows at once.
     */
    XMLProxyRoot m_array[] = new XMLProxyRoot[0];

	public XMLProxyArray(String tag, Attributes attrs, ImportPolicy resolver) {

		super(	"$Array" + ':' + ++m_sequence, tag, attrs, resolver, s_methodTable);
	}

	protected XMLProxyArray(String id, String tag, Attributes attrs, ImportPolicy resolver, Hashtable table) {

		super(id, tag, attrs, resolver, mergeTables(s_methodTable, table));
	}

    void setSize(XMLProxyRoot size) {

		// Non-numeric size text throws NumberFormatException, and a second size element discards
		// every element stored so far.
		m_size = new Integer(size.toString()).intValue();
		m_array = new XMLProxyRoot[m_size];
		m_current = 0;
	}

    void setElement(XMLProxyRoot elem) {

		// Null values are skipped without using a slot; more non-null elements than the declared
		// size throw ArrayIndexOutOfBoundsException.
		if (elem != null) {
			m_array[m_current++] = elem;
		}
	}

    XMLProxyRoot elementAt(int elem) {

		// Only the upper bound is checked here; a negative index fails in the array access itself.
		if (elem >= m_array.length) {
			throw new IndexOutOfBoundsException("elem: " + elem + " max: " + m_array.length);
		}

		return m_array[elem];
	}

    void setElementAt(int elem, XMLProxyRoot obj) {

		if (elem >= m_array.length) {
			throw new IndexOutOfBoundsException("elem: " + elem + " max: " + m_array.length);
		}

		m_array[elem] = obj;
	}

    /**
     * Reports the declared size, not how many slots have been filled.
     */
    int size() {

		return m_array.length;
	}

	protected boolean isReferenceable() { return false; }
}

/* end of file */
