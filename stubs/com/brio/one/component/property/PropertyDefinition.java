package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.PropertyDefinition,
 * which is not shipped with this project: the definition of a property that a property manager
 * knows; it names the property its model gets.
 */
public class PropertyDefinition implements java.io.Serializable
{
    private final String m_propertyName;

    public PropertyDefinition(String propertyName)
    {
        m_propertyName = propertyName;
    }

    /**
     * @return a new ScalarProperty of this definition, without a value
     */
    public Object getPropertyModel()
    {
        return new ScalarProperty(m_propertyName, null);
    }
}
