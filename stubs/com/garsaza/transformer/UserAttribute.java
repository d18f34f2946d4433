package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.UserAttribute,
 * which is not shipped with this project: the custom name/value attributes of an object.
 */
public class UserAttribute
    implements com.garsaza.transformer.Transferable
{
    private Vector m_attributes = new Vector();

    public UserAttribute()
    {
    }

    public void addElement(com.garsaza.transformer.Attribute attribute)
    {
        m_attributes.addElement(attribute);
    }

    public com.garsaza.transformer.Attribute elementAt(int index)
    {
        return (Attribute) m_attributes.elementAt(index);
    }

    /**
     * @return the attribute of that name, or null
     */
    public com.garsaza.transformer.Attribute findAttribute(String name)
    {
        for (int i = 0; i < m_attributes.size(); i++)
        {
            if (elementAt(i).getName().equals(name))
                return elementAt(i);
        }
        return null;
    }

    public void removeAllElements()
    {
        m_attributes.removeAllElements();
    }

    public void removeAttribute(com.garsaza.transformer.Attribute attribute)
    {
        m_attributes.removeElement(attribute);
    }

    public int size()
    {
        return m_attributes.size();
    }
}
