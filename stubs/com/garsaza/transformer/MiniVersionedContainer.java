package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniVersionedContainer,
 * which is not shipped with this project: the summary of a versioned container with the
 * summaries of (some of) its versions, in the order the query asked for.
 */
public class MiniVersionedContainer
    extends com.garsaza.transformer.MiniContainer
{
    protected Version[] m_versions = new Version[0];
    protected MiniContainerVersion[] m_miniVersions = new MiniContainerVersion[0];

    protected MiniVersionedContainer()
    {
    }

    /**
     * The summary of the container with the given versions of it.
     */
    protected MiniVersionedContainer(ControlledContainer container, ContainerVersion[] versions)
    {
        super(container);
        m_versions = new Version[versions.length];
        m_miniVersions = new MiniContainerVersion[versions.length];
        for (int i = 0; i < versions.length; i++)
        {
            m_versions[i] = new Version(versions[i].getID(), versions[i].getName());
            m_miniVersions[i] = versions[i].mini();
        }
    }

    /**
     * @return the summary of the version with the number of the given one, or null
     */
    public Object getContainerVersion(com.garsaza.transformer.Version version)
    {
        for (int i = 0; i < m_versions.length; i++)
        {
            if (m_versions[i].getID() == version.getID())
                return m_miniVersions[i];
        }
        return null;
    }

    public com.garsaza.transformer.Version[] getVersions()
    {
        return m_versions;
    }
}
