package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSPasswordExpiryWarning,
 * which is not shipped with this project: a login that worked, with a password about to expire.
 */
public class CSSPasswordExpiryWarning
    extends com.hyperion.css.CSSException
{
    public CSSPasswordExpiryWarning(String message)
    {
        super(message);
    }
}
