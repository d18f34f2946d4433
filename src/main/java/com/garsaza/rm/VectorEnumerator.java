/*
 * Walks a Vector by position, checking its current size on each call. nextElement returns null
 * once the inherited index passes the end.
 */
package com.garsaza.rm;

import java.util.Vector;

class VectorEnumerator extends Enumerator
{

    Vector m_vector;

    public VectorEnumerator(Vector vector)
    {
        m_vector = vector;
    }

    public boolean hasMoreElements()
    {
        return (m_idx < m_vector.size());
    }

    public Object nextElement()
    {
        return (m_idx < m_vector.size()) ? m_vector.elementAt(m_idx++) : null;
    }

}
