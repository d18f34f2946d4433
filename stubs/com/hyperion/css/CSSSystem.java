package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSSystem,
 * which is not shipped with this project: the entry to the shared security services, which the
 * stand-in server's directory plays (StandInCSS).
 */
public class CSSSystem
{
    private CSSSystem()
    {
    }

    public com.hyperion.css.CSSAPIIF getCSSAPI()
    {
        return new StandInCSS();
    }

    /**
     * @param context settings (not needed by the stand-in)
     * @param logLocation where the services would log (not needed by the stand-in)
     */
    public static com.hyperion.css.CSSSystem getInstance(java.util.Map context, String logLocation)
    {
        return new CSSSystem();
    }
}
