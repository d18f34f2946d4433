package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Version,
 * which is not shipped with this project: only the members the project calls.
 */
public class Version
    implements com.garsaza.transformer.Transferable
{
    private String m_name;

    protected Version()
    {
    }

    private Version(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final Version FIRST_VERSION = new Version("FIRST_VERSION");
    public int getID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.garsaza.transformer.Version getLatestVersion(com.garsaza.transformer.Versionable arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setVersionNumber(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
