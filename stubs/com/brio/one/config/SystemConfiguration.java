package com.brio.one.config;

/**
 * Stand-in for the outside library type com.brio.one.config.SystemConfiguration,
 * which is not shipped with this project: where the stand-in server runs, the application's
 * identifier and where the shared security services' configuration is.
 */
public class SystemConfiguration implements java.io.Serializable
{
    private final String m_hubHost;
    private final int m_hubPort;
    private final String m_applicationId;
    private final String m_cssConfigURL;

    public SystemConfiguration(String hubHost, int hubPort, String applicationId, String cssConfigURL)
    {
        m_hubHost = hubHost;
        m_hubPort = hubPort;
        m_applicationId = applicationId;
        m_cssConfigURL = cssConfigURL;
    }

    public String getApplicationId()
    {
        return m_applicationId;
    }

    public String getCSSConfigURL()
    {
        return m_cssConfigURL;
    }

    public Object getHubHost()
    {
        return m_hubHost;
    }

    public int getHubPort()
    {
        return m_hubPort;
    }
}
