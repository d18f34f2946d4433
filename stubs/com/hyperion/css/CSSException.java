package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSException,
 * which is not shipped with this project: an error of the shared security services.
 */
public class CSSException
    extends Exception
{
    public CSSException(String message)
    {
        super(message);
    }
}
