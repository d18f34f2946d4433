package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Database,
 * which is not shipped with this project: a kind of database a server or an engine works with.
 */
public class Database
    extends com.garsaza.transformer.Persistent
{
    private final String m_name;
    private final String m_description;

    Database(String name, String description)
    {
        m_name = name;
        m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getName()
    {
        return m_name;
    }
}
