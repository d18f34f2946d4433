package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CVersion,
 * which is not shipped with this project: a reference to one version of one stored object, by
 * the object's identifier and the version's number.
 */
public class CVersion
    implements com.garsaza.transformer.Transferable
{
    private final Identifier m_identifier;
    private final Version m_version;

    CVersion(Identifier identifier, Version version)
    {
        m_identifier = identifier;
        m_version = new Version(version.getID(), version.getName());
    }

    public com.garsaza.transformer.Identifier getIdentifier()
    {
        return m_identifier;
    }

    public com.garsaza.transformer.Version getVersion()
    {
        return m_version;
    }

    /**
     * Two references are equal when they name the same version of the same object.
     */
    public boolean equals(Object other)
    {
        return other instanceof CVersion && ((CVersion) other).m_identifier.equals(m_identifier)
            && ((CVersion) other).m_version.getID() == m_version.getID();
    }

    public int hashCode()
    {
        return m_identifier.hashCode() * 31 + m_version.getID();
    }
}
