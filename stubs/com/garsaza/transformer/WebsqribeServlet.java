package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.WebsqribeServlet,
 * which is not shipped with this project: a web client servlet of the server: its name, host,
 * port and root path.
 */
public class WebsqribeServlet
    implements com.garsaza.transformer.Transferable
{
    /** Tells the stored servlet apart when a changed copy comes back. */
    private final String m_key = java.util.UUID.randomUUID().toString();
    private String m_name;
    private String m_description;
    private String m_hostname;
    private int m_port;
    private String m_root;

    WebsqribeServlet(String name, String description, String hostname, int port, String root)
    {
        m_name = name;
        m_description = description;
        m_hostname = hostname;
        m_port = port;
        m_root = root;
    }

    String getKey()
    {
        return m_key;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getHostname()
    {
        return m_hostname;
    }

    public String getName()
    {
        return m_name;
    }

    public int getPort()
    {
        return m_port;
    }

    public String getRoot()
    {
        return m_root;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setHostname(String hostname)
    {
        m_hostname = hostname;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setPort(int port)
    {
        m_port = port;
    }

    public void setRoot(String root)
    {
        m_root = root;
    }
}
