package com.garsaza.comutil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the outside library type com.garsaza.comutil.Msg,
 * which is not shipped with this project: message lookup in the resource bundle named by the
 * domain, for one locale. A key that the bundle lacks gives null.
 */
public class Msg
{
    private Locale m_locale = Locale.getDefault();

    public java.util.Locale getLocale()
    {
        return m_locale;
    }

    public void setLocale(java.util.Locale locale)
    {
        m_locale = locale;
    }

    /**
     * The message text with its parameters put in by MessageFormat, or null.
     */
    public String getMsg(String domain, String key, Object[] params)
    {
        String text = getString(domain, key);
        if (text == null || params == null || params.length == 0)
            return text;
        return new MessageFormat(text, m_locale).format(params);
    }

    /**
     * The raw message text, or null.
     */
    public String getString(String domain, String key)
    {
        try
        {
            return ResourceBundle.getBundle(domain, m_locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
