package com.brio.one.services.utils.css;

/**
 * Stand-in for the outside library type com.brio.one.services.utils.css.CSSAccess,
 * which is not shipped with this project: only the members the project calls.
 */
public class CSSAccess
{
    public CSSAccess()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setConfigURL(java.net.URL arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
