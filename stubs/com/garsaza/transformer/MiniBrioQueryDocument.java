package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryDocument,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniBrioQueryDocument
    implements com.garsaza.transformer.Transferable
{
    public Object getContainerVersion(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object[] getVersions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
