package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Link,
 * which is not shipped with this project: only the members the project calls.
 */
public class Link
    extends com.garsaza.transformer.ControlledContainer
{
    public Object getReferencedContainer()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
