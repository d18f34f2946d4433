package com.garsaza.spf;

/**
 * Stand-in for the outside library type com.garsaza.spf.SPFRead,
 * which is not shipped with this project: only the members the project calls.
 */
public class SPFRead
{
}
