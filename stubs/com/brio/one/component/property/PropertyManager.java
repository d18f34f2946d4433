package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.PropertyManager,
 * which is not shipped with this project: only the members the project calls.
 */
public class PropertyManager
{
    public java.util.HashMap getProperties()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getProperty(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.component.property.Unnamed_PropertyManager_getPropertyDefinitions getPropertyDefinitions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeProperty(com.brio.one.component.property.Property arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProperty(com.brio.one.component.property.ScalarProperty arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setProperty(String arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void update() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
