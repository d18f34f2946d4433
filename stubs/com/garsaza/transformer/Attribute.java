package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Attribute,
 * which is not shipped with this project: one custom name/value attribute.
 */
public class Attribute
    implements com.garsaza.transformer.Transferable
{
    private String m_name;
    private String m_value;

    public Attribute(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }
}
