package com.brio.one.services.utils.css;

/**
 * Stand-in for the outside library type com.brio.one.services.utils.css.CSSUtility,
 * which is not shipped with this project: only the members the project calls.
 */
public class CSSUtility
{
    public static java.util.Map createContext()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static java.net.URL getCSSURL(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static java.util.Map getDefaultContext()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static void handleCSSTokenException(com.hyperion.css.CSSException arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
