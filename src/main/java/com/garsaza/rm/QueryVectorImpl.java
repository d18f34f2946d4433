package com.garsaza.rm;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Vector-backed result list that can write itself as an XML array.
 */
public class QueryVectorImpl extends RMBaseImpl implements QueryVector, Serializable
{
	/**
	 * Markup is built from these XMLOutputStream markers, not from literal angle brackets.
	 */
	private static String VIRT_LT = XMLOutputStream.VIRT_LT;

	private static String VIRT_GT = XMLOutputStream.VIRT_GT;
	Vector m_vector;

	/**
	 * Constructor for the QueryVectorImpl object
	 *
	 * @param v  the vector holding the elements
	 */
	QueryVectorImpl(Vector v)
	{
		// Holds the given vector itself, so later changes to v show through this object.
		m_vector = v;
	}

	/**
	 * Constructor for the QueryVectorImpl object
	 */
	QueryVectorImpl()
	{
		this(new Vector());
	}

	/**
	 * Constructor for the QueryVectorImpl object; null entries are skipped.
	 *
	 * @param arr  the elements to add, may be null
	 */
	QueryVectorImpl(Object[] arr)
	{

		this(new Vector());

		if (arr != null)
			for (int i = 0; i < arr.length; i++)
				if (arr[i] != null)
					addElement(arr[i]);
	}

	public void addElement(Object o)
	{

		m_vector.addElement(o);
	}

	public Object elementAt(int i)
	{

		return m_vector.elementAt(i);
	}

	/**
	 * @return   <b>true</b> if size of vector is 0.
	 */

	public boolean isEmpty()
	{

		// Both isEmpty and getSize throw while XML is being generated, which is why generateMarkup
		// reads m_vector directly.
		if (inXML())
			throw new XMLGenerationException();

		return m_vector.isEmpty();
	}

	public void removeAllElements()
	{

		m_vector.removeAllElements();
	}

	public void removeElementAt(int i)
	{

		m_vector.removeElementAt(i);
	}

	void setElementAt(Object o, int i)
	{

		m_vector.setElementAt(o, i);
	}

	public int size()
	{
		return getSize();
	}

	/**
	 * @return Size of elements
	 */
	public int getSize()
	{

		if (inXML())
			throw new XMLGenerationException();

		return m_vector.size();
	}

	public Enumeration elements()
	{

		return m_vector.elements();
	}

	public ObjectID getObjectID()
	{

		// Lists have no object id, so this always throws.
		throw new XMLGenerationException("this object does not support object ids");
	}

	/**
	 * each element's to string methods are called and concatenated,
	 * using the name for categories.
	 *
	 * @return   the comma separated elements
	 */
	public String toString()
	{

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < m_vector.size(); i++)
		{

			Object o = m_vector.elementAt(i);

			// Categories print by name instead of their own toString.
			if (o instanceof com.garsaza.rm.CategoryImpl)
				sb.append(((CategoryImpl) o).getName() + (","));
			else
				sb.append(o.toString() + (","));
		}

		int len = sb.length();

		// Drops the trailing comma: elements "a" and "b" give "a,b". An empty list gives "".
		if (len > 0)
			sb.setLength(len - 1);

		return sb.toString();
	}

	/**
	 * Writes the elements as an XML array into the current context.
	 */
	void generateMarkup() throws java.io.IOException
	{

		String ns = m_context.getNSPrefix();
		String arrayTag;
		String sizeTag;
		String elementTag;

		// With a namespace prefix such as "rm" the tags become "rm:Array", "rm:size" and
		// "rm:element".
		arrayTag = ((ns != null) ? ns + ":Array" : "Array");
		sizeTag = ((ns != null) ? ns + ":size" : "size");
		elementTag = ((ns != null) ? ns + ":element" : "element");

		try
		{
			// Undents before the opening tag and indents again after the closing tag, leaving the
			// caller's indentation level unchanged.
			m_context.undent();

			m_context.writeln(VIRT_LT + arrayTag + VIRT_GT);
			m_context.indent();
			m_context.writeln(VIRT_LT + sizeTag + VIRT_GT + "" + m_vector.size() + "" + VIRT_LT + "/" + sizeTag + VIRT_GT);

			for (int i = 0; i < m_vector.size(); i++)
			{

				Object o = m_vector.elementAt(i);

				try
				{
					m_context.writeStream(VIRT_LT + elementTag + VIRT_GT);

					// Nested API objects write their own markup. If one refuses, its toString is
					// written instead, so a single element cannot abort the array.
					if (o instanceof RMBaseImpl)
					{
						m_context.writeNL();
						try
						{
							((RMBaseImpl) o).toXML(m_context, null, true);
						}
						catch (XMLGenerationException xge)
						{
							m_context.writeln(o.toString());
						}
					}
					else if (o.getClass().isArray())
					{
						m_context.markupArray(null, o.getClass().getComponentType().isPrimitive() ? m_context.convertPrimitiveArray(o) : (Object[]) o);
					}
					else
					{
						m_context.writeStream(o.toString()); // should be primitive
					}
				}
				finally
				{
					// Closes the element even when writing its content failed, keeping the markup
					// balanced.
					m_context.writeln(VIRT_LT + "/" + elementTag + VIRT_GT);
				}
			}
		}
		finally
		{
			m_context.undent();
			m_context.writeln(VIRT_LT + "/" + arrayTag + VIRT_GT);

			m_context.indent();
		}
	}

	public void extractMethods(XMLContext c)
	{

		super.extractMethods(c);

		c.extractMethods(QueryVectorImpl.class);
	}

}
