/*
 * Walks an Object array from front to back, advancing the inherited m_idx on each nextElement call
 * and returning null once past the end.
 */
package com.garsaza.rm;

/**
 * Enumerator class that support enumeration of arrays.
 */
class ArrayEnumerator extends Enumerator
{
	Object[] m_vector;

	public ArrayEnumerator( Object[] vector )
	{
		super();
		m_vector = vector;
	}

	public boolean hasMoreElements()
	{
		return m_idx < m_vector.length;
	}

	public Object nextElement()
	{
		return ( hasMoreElements() ? m_vector[m_idx++] : null );
	}
}
