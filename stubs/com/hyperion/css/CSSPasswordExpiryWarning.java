package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSPasswordExpiryWarning,
 * which is not shipped with this project: only the members the project calls.
 */
public class CSSPasswordExpiryWarning
    extends com.hyperion.css.CSSException
{
}
