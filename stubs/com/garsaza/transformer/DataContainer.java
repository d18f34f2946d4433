package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataContainer,
 * which is not shipped with this project: only the members the project calls.
 */
public class DataContainer
    extends com.garsaza.transformer.ControlledContainer
{
    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
