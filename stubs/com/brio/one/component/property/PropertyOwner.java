package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.PropertyOwner,
 * which is not shipped with this project: only the members the project calls.
 */
public interface PropertyOwner
{
    public com.brio.one.component.property.PropertyManager getPropertyManager();
}
