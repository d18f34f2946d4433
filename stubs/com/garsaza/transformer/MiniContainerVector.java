package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniContainerVector,
 * which is not shipped with this project: a list of container summaries.
 */
public class MiniContainerVector
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_elements = new Vector();

    void addElement(MiniContainer element)
    {
        m_elements.addElement(element);
    }

    public com.garsaza.transformer.MiniContainer elementAt(int index)
    {
        return (MiniContainer) m_elements.elementAt(index);
    }

    public int size()
    {
        return m_elements.size();
    }
}
