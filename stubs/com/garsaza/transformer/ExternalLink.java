package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ExternalLink,
 * which is not shipped with this project: a stored link to a URL outside the repository, with
 * how to show it and an optional icon (a stored document).
 */
public class ExternalLink
    extends com.garsaza.transformer.ControlledContainer
{
    private String m_url;
    private boolean m_externalWindow;
    private boolean m_fullWindow;
    private String m_iconUUID;
    private int m_iconVersion;
    private int m_iconHeight;
    private int m_iconWidth;

    ExternalLink(String url) throws BadParameterException
    {
        setURL(url);
    }

    public boolean getExternalWindow()
    {
        return m_externalWindow;
    }

    public boolean getFullWindow()
    {
        return m_fullWindow;
    }

    public int getIconHeight()
    {
        return m_iconHeight;
    }

    public String getIconUUID()
    {
        return m_iconUUID;
    }

    public int getIconWidth()
    {
        return m_iconWidth;
    }

    public String getURL()
    {
        return m_url;
    }

    public void setExternalWindow(boolean externalWindow)
    {
        m_externalWindow = externalWindow;
    }

    public void setFullWindow(boolean fullWindow)
    {
        m_fullWindow = fullWindow;
    }

    /**
     * @param uuid the identifier of the icon's document, or null for no icon
     * @param version the number of the icon's version
     */
    public void setIcon(String uuid, int version, int height, int width)
    {
        m_iconUUID = uuid;
        m_iconVersion = version;
        m_iconHeight = height;
        m_iconWidth = width;
    }

    /**
     * @throws BadParameterException if the URL is missing or not a URL
     */
    public void setURL(String url) throws com.garsaza.transformer.BadParameterException
    {
        try
        {
            new java.net.URL(url);
        }
        catch (java.net.MalformedURLException e)
        {
            throw new BadParameterException("invalid URL: " + url);
        }
        m_url = url;
    }
}
