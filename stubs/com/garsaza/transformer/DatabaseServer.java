package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DatabaseServer,
 * which is not shipped with this project: a database server: its host and port, its kind of
 * database and the account the applications use.
 */
public class DatabaseServer
    extends com.garsaza.transformer.Persistent
{
    private String m_name;
    private Host m_host;
    private int m_port;
    private Database m_dbType;
    private String m_appUsername;
    private String m_appPassword;

    DatabaseServer(String name, Host host, int port, Database dbType)
    {
        m_name = name;
        m_host = host;
        m_port = port;
        m_dbType = dbType;
    }

    public String getAppUsername()
    {
        return m_appUsername;
    }

    public com.garsaza.transformer.Database getDBType()
    {
        return m_dbType;
    }

    public com.garsaza.transformer.Host getHost()
    {
        return m_host;
    }

    public String getName()
    {
        return m_name;
    }

    public int getPort()
    {
        return m_port;
    }

    public void setAppPassword(String password)
    {
        m_appPassword = password;
    }

    public void setAppUsername(String username)
    {
        m_appUsername = username;
    }

    public void setDBType(com.garsaza.transformer.Database dbType)
    {
        m_dbType = dbType;
    }

    public void setHost(com.garsaza.transformer.Host host)
    {
        m_host = host;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setPort(int port)
    {
        m_port = port;
    }
}
