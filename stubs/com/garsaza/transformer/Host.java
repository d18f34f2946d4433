package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Host,
 * which is not shipped with this project: a machine the server knows, with its domain and
 * platform.
 */
public class Host
    extends com.garsaza.transformer.Persistent
{
    private String m_hostname;
    private String m_domain;
    private Platform m_platform;

    Host(String hostname, String domain, Platform platform)
    {
        m_hostname = hostname;
        m_domain = domain;
        m_platform = platform;
    }

    public String getDomain()
    {
        return m_domain;
    }

    public String getHostname()
    {
        return m_hostname;
    }

    public com.garsaza.transformer.Platform getPlatform()
    {
        return m_platform;
    }

    public void setDomain(String domain)
    {
        m_domain = domain;
    }

    public void setHostname(String hostname)
    {
        m_hostname = hostname;
    }

    public void setPlatform(com.garsaza.transformer.Platform platform)
    {
        m_platform = platform;
    }

    /**
     * The host's full name and its platform, such as "db1.example.com (amd64:Linux)".
     */
    public String toString()
    {
        return m_hostname + (m_domain == null || m_domain.length() == 0 ? "" : "." + m_domain) + " ("
            + (m_platform == null ? null : m_platform.getArchitecture() + ":" + m_platform.getOperatingSystem()) + ")";
    }
}
