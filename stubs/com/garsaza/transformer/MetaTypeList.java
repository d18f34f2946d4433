package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MetaTypeList,
 * which is not shipped with this project: the object types a file extension stands for, the
 * primary one first.
 */
public class MetaTypeList
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_types = new Vector();

    public void addElement(com.garsaza.transformer.MetaType type)
    {
        m_types.addElement(type);
    }

    public Object elementAt(int index)
    {
        return m_types.elementAt(index);
    }

    public int size()
    {
        return m_types.size();
    }

    /**
     * Moves the type with the identifier of the given one to the front, adding it if missing.
     */
    void setFirst(MetaType type)
    {
        for (int i = 0; i < m_types.size(); i++)
        {
            if (((MetaType) m_types.elementAt(i)).getIdentifier().equals(type.getIdentifier()))
                m_types.removeElementAt(i--);
        }
        m_types.insertElementAt(type, 0);
    }
}
