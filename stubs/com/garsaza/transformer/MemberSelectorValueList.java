package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MemberSelectorValueList,
 * which is not shipped with this project: the members selected on one dimension for a query job cycle, in order.
 */
public class MemberSelectorValueList
    implements com.garsaza.transformer.Transferable
{
    private java.util.Vector m_elements = new java.util.Vector();

    public MemberSelectorValueList()
    {
    }

    public void addElement(com.garsaza.transformer.MemberSelectorValue element)
    {
        m_elements.addElement(element);
    }

    public void addElementAt(int index, com.garsaza.transformer.MemberSelectorValue element)
    {
        m_elements.insertElementAt(element, index);
    }

    public void addElements(com.garsaza.transformer.MemberSelectorValue[] elements)
    {
        for (int i = 0; i < elements.length; i++)
            m_elements.addElement(elements[i]);
    }

    public com.garsaza.transformer.MemberSelectorValue elementAt(int index)
    {
        return (MemberSelectorValue) m_elements.elementAt(index);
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
