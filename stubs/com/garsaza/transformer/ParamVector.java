package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ParamVector,
 * which is not shipped with this project: an ordered list of parameters, such as the values a
 * task runs a job with.
 */
public class ParamVector
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_params = new Vector();

    public ParamVector()
    {
    }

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
