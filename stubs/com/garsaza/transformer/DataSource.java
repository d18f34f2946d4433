package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataSource,
 * which is not shipped with this project: a named source of data on a database server.
 */
public class DataSource
    extends com.garsaza.transformer.Persistent
{
    private String m_name;
    private String m_description;
    private DatabaseServer m_server;

    DataSource(String name, String description, DatabaseServer server)
    {
        m_name = name;
        m_description = description;
        m_server = server;
    }

    public com.garsaza.transformer.DatabaseServer getDBServer()
    {
        return m_server;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getName()
    {
        return m_name;
    }

    public void setDBServer(com.garsaza.transformer.DatabaseServer server)
    {
        m_server = server;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setName(String name)
    {
        m_name = name;
    }
}
