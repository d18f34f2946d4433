package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.PropertyDefinition,
 * which is not shipped with this project: only the members the project calls.
 */
public class PropertyDefinition
{
    public Object getPropertyModel()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
