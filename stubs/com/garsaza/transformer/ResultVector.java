package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ResultVector,
 * which is not shipped with this project: the list of objects a listing or query command
 * answers with.
 */
public class ResultVector
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_elements = new Vector();

    public ResultVector()
    {
    }

    /**
     * A result of the given objects, in their order.
     */
    public ResultVector(java.util.Collection elements)
    {
        m_elements.addAll(elements);
    }

    public void addElement(Object element)
    {
        m_elements.addElement(element);
    }

    public void append(com.garsaza.transformer.ResultVector other)
    {
        m_elements.addAll(other.m_elements);
    }

    public Object elementAt(int index)
    {
        return m_elements.elementAt(index);
    }

    public int size()
    {
        return m_elements.size();
    }
}
