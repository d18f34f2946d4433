package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.VersionedCollection,
 * which is not shipped with this project: a stored collection of documents, kept in versions;
 * each version is a CollectionVersion.
 */
public class VersionedCollection
    extends com.garsaza.transformer.ControlledContainer
    implements com.garsaza.transformer.Versionable
{
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version version)
    {
        return StandInRepository.findVersion(this, version);
    }

    public com.garsaza.transformer.Version[] getVersions()
    {
        return StandInRepository.versions(this);
    }
}
