package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.ScalarProperty,
 * which is not shipped with this project: one named value of a property manager.
 */
public class ScalarProperty
    implements com.brio.one.component.property.Property, java.io.Serializable
{
    private final String m_name;
    private Object m_value;

    public ScalarProperty(String name, Object value)
    {
        m_name = name;
        m_value = value;
    }

    /**
     * @return the value as a string, or null
     */
    public String getValue()
    {
        return m_value == null ? null : m_value.toString();
    }

    /**
     * @return the value as it was set (a Uuid or a String)
     */
    public Object getValueAsObject()
    {
        return m_value;
    }

    public void setValue(com.brio.one.common.Uuid value)
    {
        m_value = value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name + "=" + m_value;
    }
}
