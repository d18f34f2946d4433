package com.brio.one.services.utils.css;

/**
 * Stand-in for the outside library type com.brio.one.services.utils.css.CSSUtility,
 * which is not shipped with this project: helpers for calls to the shared security services.
 */
public class CSSUtility
{
    /**
     * @return a new, empty context for a call
     */
    public static java.util.Map createContext()
    {
        return new java.util.HashMap();
    }

    public static java.net.URL getCSSURL(String url) throws java.net.MalformedURLException
    {
        return new java.net.URL(url);
    }

    /**
     * @return a new, empty context for a call
     */
    public static java.util.Map getDefaultContext()
    {
        return new java.util.HashMap();
    }

    /**
     * Turns a failed token login into the client library's error.
     */
    public static void handleCSSTokenException(com.hyperion.css.CSSException e, String what) throws com.brio.one.common.BaseException
    {
        throw new com.brio.one.common.BaseException(what + " failed: " + e.getMessage());
    }
}
