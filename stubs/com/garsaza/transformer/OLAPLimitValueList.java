package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OLAPLimitValueList,
 * which is not shipped with this project: the values of an OLAP limit for a query job cycle, in order.
 */
public class OLAPLimitValueList
    implements com.garsaza.transformer.Transferable
{
    private java.util.Vector m_elements = new java.util.Vector();

    public OLAPLimitValueList()
    {
    }

    public void addElement(com.garsaza.transformer.OLAPLimitValue element)
    {
        m_elements.addElement(element);
    }

    public void addElementAt(int index, com.garsaza.transformer.OLAPLimitValue element)
    {
        m_elements.insertElementAt(element, index);
    }

    public void addElements(com.garsaza.transformer.OLAPLimitValue[] elements)
    {
        for (int i = 0; i < elements.length; i++)
            m_elements.addElement(elements[i]);
    }

    public com.garsaza.transformer.OLAPLimitValue elementAt(int index)
    {
        return (OLAPLimitValue) m_elements.elementAt(index);
    }

    public void removeAllElements()
    {
        m_elements.removeAllElements();
    }

    public void removeElementAt(int index)
    {
        m_elements.removeElementAt(index);
    }

    public int size()
    {
        return m_elements.size();
    }
}
