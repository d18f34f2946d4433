package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniContainerVersion,
 * which is not shipped with this project: the summary of one version of a container: the
 * reference to that version.
 */
public class MiniContainerVersion
    implements com.garsaza.transformer.Transferable
{
    protected CVersion m_cVersion;

    protected MiniContainerVersion(ContainerVersion version)
    {
        m_cVersion = version.getCVersion();
    }

    public com.garsaza.transformer.CVersion getCVersion()
    {
        return m_cVersion;
    }
}
