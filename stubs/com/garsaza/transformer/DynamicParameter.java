package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DynamicParameter,
 * which is not shipped with this project: the values a program offers for one of its parameters,
 * found by the job engine when it reads the program's text.
 */
public class DynamicParameter
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;
    private final Vector m_values;

    /**
     * @param name the parameter's name
     * @param values its values (Strings), in order
     */
    public DynamicParameter(String name, Vector values)
    {
        m_name = name;
        m_values = values;
    }

    public Object elementAt(int index)
    {
        return m_values.elementAt(index);
    }

    public Object getName()
    {
        return m_name;
    }

    public int size()
    {
        return m_values.size();
    }
}
