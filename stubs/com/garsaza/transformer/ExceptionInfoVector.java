package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ExceptionInfoVector,
 * which is not shipped with this project: an ordered list of exception texts.
 */
public class ExceptionInfoVector
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_infos = new Vector();

    public ExceptionInfoVector()
    {
    }

    public void addElement(com.garsaza.transformer.ExceptionInfo info)
    {
        m_infos.addElement(info);
    }

    public com.garsaza.transformer.ExceptionInfo elementAt(int index)
    {
        return (ExceptionInfo) m_infos.elementAt(index);
    }

    public int size()
    {
        return m_infos.size();
    }
}
