package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Versionable,
 * which is not shipped with this project: a stored object that keeps several versions of its
 * content. On the stand-in server a versioned container keeps its versions in the
 * ControlledContainer version list, oldest first.
 */
public interface Versionable
{
    /**
     * @return the version of this object with the number of the given one, or null
     */
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version version);

    /**
     * @return the versions of this object, oldest first
     */
    public com.garsaza.transformer.Version[] getVersions();
}
