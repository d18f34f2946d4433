package com.garsaza.spf;

/**
 * Stand-in for the outside library type com.garsaza.spf.SPFView,
 * which is not shipped with this project: only the members the project calls.
 */
public class SPFView
{
    public SPFView(java.io.InputStreamReader arg0, java.util.Vector arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
