package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSSystem,
 * which is not shipped with this project: only the members the project calls.
 */
public class CSSSystem
{
    public com.hyperion.css.CSSAPIIF getCSSAPI()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static com.hyperion.css.CSSSystem getInstance(java.util.Map arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
