package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.InterfaceDefinition,
 * which is not shipped with this project: the parameters a program version declares (its asks,
 * or its runtime parameters), in order.
 */
public class InterfaceDefinition
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_params = new Vector();

    public void addElement(com.garsaza.transformer.Param param)
    {
        m_params.addElement(param);
    }

    public com.garsaza.transformer.Param elementAt(int index)
    {
        return (Param) m_params.elementAt(index);
    }

    public void removeAllElements()
    {
        m_params.removeAllElements();
    }

    public int size()
    {
        return m_params.size();
    }
}
