package com.hyperion.css;

/**
 * Stand-in for the outside library type com.hyperion.css.CSSException,
 * which is not shipped with this project: only the members the project calls.
 */
public class CSSException
    extends Exception
{
}
