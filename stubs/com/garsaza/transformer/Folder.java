package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Folder,
 * which is not shipped with this project: only the members the project calls.
 */
public class Folder
    extends com.garsaza.transformer.ControlledContainer
{
    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
