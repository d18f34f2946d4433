package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryDocument,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQueryDocument
    extends com.garsaza.transformer.BrioQueryJob
{
    public Object getUuid()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Version[] getVersions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
