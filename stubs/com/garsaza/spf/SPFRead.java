package com.garsaza.spf;

/**
 * Stand-in for the outside library type com.garsaza.spf.SPFRead,
 * which is not shipped with this project: the reader of SPF report files. The SDK names the type
 * but calls none of its members.
 */
public class SPFRead
{
}
