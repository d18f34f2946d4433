package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ProgramCollectionVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class ProgramCollectionVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public com.garsaza.transformer.ProgramVersion getProgramVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
