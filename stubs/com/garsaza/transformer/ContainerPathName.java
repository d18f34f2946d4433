package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ContainerPathName,
 * which is not shipped with this project: only the members the project calls.
 */
public class ContainerPathName
    implements com.garsaza.transformer.Transferable
{
    public String getFullPathName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getIdentifier()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
