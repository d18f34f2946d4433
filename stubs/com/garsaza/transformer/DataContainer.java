package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataContainer,
 * which is not shipped with this project: a stored document: any file, kept in versions.
 */
public class DataContainer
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

    public void print()
    {
        System.out.println("DataContainer " + m_name + " (" + m_identifier + "), "
            + m_versions.size() + " version(s)");
    }
}
