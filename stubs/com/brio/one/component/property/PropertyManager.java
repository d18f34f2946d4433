package com.brio.one.component.property;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for the outside library type com.brio.one.component.property.PropertyManager,
 * which is not shipped with this project: a copy of one set of stored properties of a user of the
 * stand-in server. Changes stay in the copy until update() sends them back.
 */
public class PropertyManager implements com.garsaza.transformer.StandInDirectory.Attachable, java.io.Serializable
{
    private final com.brio.one.common.Uuid m_owner;
    private final String m_set;
    private final HashMap m_properties = new HashMap();
    private final Unnamed_PropertyManager_getPropertyDefinitions m_definitions;
    private transient com.brio.one.client.Client m_client;

    /**
     * @param owner the user the properties belong to
     * @param set the property set (an application), or null for the user's own properties
     * @param values the stored values by property name
     * @param definitions property name by definition constant name
     */
    public PropertyManager(com.brio.one.common.Uuid owner, String set, java.util.Map values, java.util.Hashtable definitions)
    {
        m_owner = owner;
        m_set = set;
        for (Iterator i = values.entrySet().iterator(); i.hasNext();)
        {
            java.util.Map.Entry e = (java.util.Map.Entry) i.next();
            m_properties.put(e.getKey(), new ScalarProperty((String) e.getKey(), e.getValue()));
        }
        m_definitions = new Unnamed_PropertyManager_getPropertyDefinitions(definitions);
    }

    /**
     * Lets update() reach the server through this client.
     */
    public void attach(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    /**
     * @return the properties by name (the manager's own map)
     */
    public java.util.HashMap getProperties()
    {
        return m_properties;
    }

    /**
     * @return the ScalarProperty of that name, or null
     */
    public Object getProperty(String name)
    {
        return m_properties.get(name);
    }

    public com.brio.one.component.property.Unnamed_PropertyManager_getPropertyDefinitions getPropertyDefinitions()
    {
        return m_definitions;
    }

    public void removeProperty(com.brio.one.component.property.Property property)
    {
        if (property != null)
            m_properties.remove(property.getName());
    }

    public void setProperty(com.brio.one.component.property.ScalarProperty property)
    {
        m_properties.put(property.getName(), property);
    }

    public void setProperty(String name, String value)
    {
        m_properties.put(name, new ScalarProperty(name, value));
    }

    /**
     * Stores these properties as the user's property set, replacing the stored one.
     */
    public void update() throws com.brio.one.common.BaseException
    {
        HashMap values = new HashMap();
        for (Iterator i = m_properties.values().iterator(); i.hasNext();)
        {
            ScalarProperty p = (ScalarProperty) i.next();
            if (p.getValueAsObject() != null)
                values.put(p.getName(), p.getValueAsObject());
        }
        com.garsaza.transformer.StandInDirectory.call(m_client, "setProperties", new Object[] {m_owner, m_set, values});
    }
}
