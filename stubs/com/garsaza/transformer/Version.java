package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Version,
 * which is not shipped with this project: the number and label of one version of a stored
 * object. The stand-in server numbers the versions of an object 1, 2, 3... in the order they
 * are made.
 */
public class Version
    implements com.garsaza.transformer.Transferable
{
    /** The number of the first version of every object. */
    public static final Version FIRST_VERSION = new Version(1, null);

    protected int m_id;
    protected String m_name;

    protected Version()
    {
    }

    Version(int id, String name)
    {
        m_id = id;
        m_name = name;
    }

    public int getID()
    {
        return m_id;
    }

    /**
     * @return the version of the object with the highest number, or null when it has none
     */
    public static com.garsaza.transformer.Version getLatestVersion(com.garsaza.transformer.Versionable versionable)
    {
        Version[] versions = versionable.getVersions();
        Version latest = null;
        for (int i = 0; i < versions.length; i++)
        {
            if (latest == null || versions[i].getID() > latest.getID())
                latest = versions[i];
        }
        return latest;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setVersionNumber(int number)
    {
        m_id = number;
    }

    public String toString()
    {
        return m_name == null ? String.valueOf(m_id) : m_name;
    }
}
