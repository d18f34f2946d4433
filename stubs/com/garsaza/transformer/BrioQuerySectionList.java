package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQuerySectionList,
 * which is not shipped with this project: the section descriptions of a query job or document, in order.
 */
public class BrioQuerySectionList
    implements com.garsaza.transformer.Transferable
{
    private java.util.Vector m_elements = new java.util.Vector();

    public BrioQuerySectionList()
    {
    }

    public void addElement(com.garsaza.transformer.BrioQuerySectionInfo element)
    {
        m_elements.addElement(element);
    }

    public com.garsaza.transformer.BrioQuerySectionInfo elementAt(int index)
    {
        return (BrioQuerySectionInfo) m_elements.elementAt(index);
    }

    public void removeAllElements()
    {
        m_elements.removeAllElements();
    }

    public int size()
    {
        return m_elements.size();
    }
}
