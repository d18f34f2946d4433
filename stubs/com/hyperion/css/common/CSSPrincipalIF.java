package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSPrincipalIF,
 * which is not shipped with this project: only the members the project calls.
 */
public interface CSSPrincipalIF
{
}
