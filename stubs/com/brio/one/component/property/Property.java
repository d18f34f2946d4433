package com.brio.one.component.property;

/**
 * Stand-in for the outside library type com.brio.one.component.property.Property,
 * which is not shipped with this project: only the members the project calls.
 */
public interface Property
{
    public String getName();
}
