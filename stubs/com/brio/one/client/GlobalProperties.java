package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.GlobalProperties,
 * which is not shipped with this project: settings of the stand-in server that hold for every
 * user.
 */
public class GlobalProperties implements java.io.Serializable
{
    private final java.util.Locale m_defaultLocale;

    public GlobalProperties(java.util.Locale defaultLocale)
    {
        m_defaultLocale = defaultLocale;
    }

    public java.util.Locale getDefaultLocale() throws com.brio.one.common.BaseException
    {
        return m_defaultLocale;
    }
}
