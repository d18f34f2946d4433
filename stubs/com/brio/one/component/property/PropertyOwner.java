package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.PropertyOwner,
 * which is not shipped with this project: an object (a user) that has stored properties.
 */
public interface PropertyOwner
{
    public com.brio.one.component.property.PropertyManager getPropertyManager() throws com.brio.one.common.BaseException;
}
