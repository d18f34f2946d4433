package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.Unnamed_PropertyManager_getPropertyDefinitions,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_PropertyManager_getPropertyDefinitions
{
    public Object get(com.brio.one.services.portal.PortalConst arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
