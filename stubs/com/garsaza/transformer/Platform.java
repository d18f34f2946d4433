package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Platform,
 * which is not shipped with this project: only the members the project calls.
 */
public class Platform
    extends com.garsaza.transformer.Persistent
{
    public String getArchitecture()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getOperatingSystem()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
