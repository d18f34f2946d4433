package com.hyperion.css.common;

/**
 * Stand-in for the outside library type com.hyperion.css.common.CSSPrincipalIF,
 * which is not shipped with this project: the logged-in user the calls to the shared security
 * services are made as (implemented by StandInCSS.Principal).
 */
public interface CSSPrincipalIF
{
}
