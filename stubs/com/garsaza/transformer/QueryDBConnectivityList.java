package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.QueryDBConnectivityList,
 * which is not shipped with this project: the database connectivity of each section of a query job, document or output, in order.
 */
public class QueryDBConnectivityList
    implements com.garsaza.transformer.Transferable
{
    private java.util.Vector m_elements = new java.util.Vector();

    public QueryDBConnectivityList()
    {
    }

    public void addElement(com.garsaza.transformer.QueryDBConnectivity element)
    {
        m_elements.addElement(element);
    }

    public void addElements(com.garsaza.transformer.QueryDBConnectivity[] elements)
    {
        for (int i = 0; i < elements.length; i++)
            m_elements.addElement(elements[i]);
    }

    public com.garsaza.transformer.QueryDBConnectivity elementAt(int index)
    {
        return (QueryDBConnectivity) m_elements.elementAt(index);
    }

    /**
     * Writes each element to standard output, indented by that many steps.
     */
    public void print(int indent)
    {
        for (int i = 0; i < m_elements.size(); i++)
            elementAt(i).print(indent);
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
