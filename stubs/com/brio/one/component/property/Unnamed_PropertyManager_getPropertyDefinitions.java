package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.Unnamed_PropertyManager_getPropertyDefinitions,
 * which is not shipped with this project (its real name does not appear in the code): the
 * property definitions of a property manager, by definition constant.
 */
public class Unnamed_PropertyManager_getPropertyDefinitions implements java.io.Serializable
{
    private final java.util.Hashtable m_definitions;

    /**
     * @param definitions property name by the name of the definition constant
     */
    public Unnamed_PropertyManager_getPropertyDefinitions(java.util.Hashtable definitions)
    {
        m_definitions = definitions;
    }

    /**
     * @return the PropertyDefinition, or null when this manager has no such definition
     */
    public Object get(com.brio.one.services.portal.PortalConst definition)
    {
        String name = (String) m_definitions.get(definition.toString());
        return name == null ? null : new PropertyDefinition(name);
    }
}
