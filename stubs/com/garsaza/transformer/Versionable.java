package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Versionable,
 * which is not shipped with this project: only the members the project calls.
 */
public interface Versionable
{
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version arg0);

    public com.garsaza.transformer.Version[] getVersions();
}
