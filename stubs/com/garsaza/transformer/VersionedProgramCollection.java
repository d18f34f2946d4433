package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.VersionedProgramCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class VersionedProgramCollection
    extends com.garsaza.transformer.ControlledContainer
{
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Version[] getVersions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
