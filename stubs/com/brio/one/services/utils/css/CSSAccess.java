package com.brio.one.services.utils.css;

/**
 * Stand-in for the outside library type com.brio.one.services.utils.css.CSSAccess,
 * which is not shipped with this project: the base of a client's access to the shared security
 * services; it keeps where their configuration is.
 */
public class CSSAccess
{
    private java.net.URL m_configURL;

    public CSSAccess()
    {
    }

    public void setConfigURL(java.net.URL url)
    {
        m_configURL = url;
    }

    public java.net.URL getConfigURL()
    {
        return m_configURL;
    }
}
