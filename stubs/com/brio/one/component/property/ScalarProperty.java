package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.ScalarProperty,
 * which is not shipped with this project: only the members the project calls.
 */
public class ScalarProperty
    implements com.brio.one.component.property.Property
{
    public String getValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getValueAsObject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setValue(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
